/* 計算値が大きすぎるときの例外 * */
public class MyOverFlowException extends Exception
{
}
