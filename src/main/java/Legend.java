/*
 * Draws one legend row per user function: a short bar in that function's colour, followed by its
 * label, with rows 24 pixels apart starting at y = 24.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;

/* 凡例 * */
public class Legend extends Canvas
{
	public void paint(Graphics g)
	{
		Color[] graphColor = UserFunction.getGraphColor();
		for (int n = 1; n <= UserFunction.getNFunc(); ++n) {
			int y = n * 24;
			g.setColor(graphColor[n]);
			g.fillRect(8, y - 1, 32, 3);
			g.setColor(Color.black);
			g.drawString(UserFunction.getLabel(n), 48, y + 5);
		}
	}
}
