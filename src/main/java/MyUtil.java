/*
 * Walks up a component's parent chain and returns the nearest Frame.
 */
import java.awt.Component;
import java.awt.Frame;

public class MyUtil
{
	/* c とその親の中でいちばん近い Frame，なければ null * */
	public static Frame getFrame(Component c)
	{
		while (c != null && !(c instanceof Frame)) {
			c = c.getParent();
		}
		return (Frame) c;
	}
}
