import java.awt.Color;

/* フィールドとメソッドはすべて static * */
abstract class UserFunction 
{
	private	static double[]			param;
	private	static int 				nFunc;				/* 使う関数の数 */
	/**
	 * Only slots 1 to 3 are set. Slots 4 and 5 stay null here and in graphColor.
	 */
	private	static final String[] 	label = new String[6]; /* 0 はつかわない * */
	private	static final Color[] 	graphColor = new Color[6];

	static {
		/* ラベル配列に名前を定義 * */
		label[1] = "グラフ１";
		label[2] = "グラフ２";
		label[3] = "グラフ３";
		/* グラフの色を配列に定義 * */
		graphColor[1] = Color.red;
		graphColor[2] = Color.blue;
		graphColor[3] = Color.green;
	}
	/**
	 *  funcNo 番のグラフ用関数の x における値を返す。
	 *  funcNo が範囲外なら IllegalArgumentException。
	 */
	public static double function(int funcNo, double x)
    	throws IllegalArgumentException
   {
		// Number 0 passes this check and yields 0.
		if (funcNo < 0 || nFunc < funcNo) {
	 		throw new IllegalArgumentException();
		}
        switch (funcNo) {
        case 1:
            return function1(x);
        case 2:
            return function2(x);
        case 3:
            return function3(x);
        case 4:
            return function4(x);
        case 5:
            return function5(x);
        }
		return 0;
	}

	/**
	 *  function1～function3 は param[n] × 6.0E+23 × 0.001 / x
	 */
	public static double function1(double x) 
	{
		// With param 0.1 and x 0.01: 0.1 × 6.0E+23 × 0.001 / 0.01 = 6.0E+21. At x = 0 the double
		// division gives infinity.
		return param[1] * 6.0E+23 * 0.001 / x;
	}
	public static double function2(double x) 
	{
		return param[2] * 6.0E+23 * 0.001 / x;
	}
	public static double function3(double x) 
	{
		return param[3] * 6.0E+23 * 0.001 / x;
	}
	public static double function4(double x) 
	{
		return param[2] * x + param[1];
	}
	public static double function5(double x) 
	{
		return param[1];
	}
	
	public static Color[] getGraphColor() 
	{
		// Returns the array itself, so callers share and can change it.
		return graphColor;
	}
	public static String getLabel(int i) 
	{
		/* 範囲外の番号は null * */
		if (i < 1 || nFunc < i) {
			return null;
		}
		return label[i];
	}

	/**
	 * @return the number of Function
	 */
	public static int getNFunc() {
		return nFunc;
	}

	/**
	 * @param nFunc The number of Function to set.
	 */
	public static void setNFunc(int nFunc) {
		UserFunction.nFunc = nFunc;
	}

	/**
	 * @param param The param to set.
	 */
	public static void setParam(double[] param) {
		// Keeps the caller's array rather than a copy. Later writes to it show up here.
		UserFunction.param = param;
	}
}
