/*
 * Plots each user function as a coloured polyline inside a frame inset by fixed margins. allCalc
 * samples every function once per pixel column of the frame and, when the auto flags are set,
 * replaces the y range with the smallest and largest samples. paint then scales the stored samples
 * into that y range. The x range and the auto flags must be set before allCalc, and until allCalc
 * has succeeded once, paint draws only the frame and its range labels. Functions are numbered from
 * 1, so row 0 of the sample array is never filled.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;

/* グラフを描くキャンバス * */
public class GraphCanvas extends Canvas
{
	/* 枠の外の余白 * */
	private static final int LEFT = 72, RIGHT = 12, TOP = 12, BOTTOM = 24;
	private boolean yMinAuto, yMaxAuto;
	private double xMin, xMax, yMin, yMax;
	private double[][] value;	/* value[n][i] はグラフ n の i 列目の値 * */

	public void setYAuto(boolean yMinAuto, boolean yMaxAuto)
	{
		this.yMinAuto = yMinAuto;
		this.yMaxAuto = yMaxAuto;
	}

	public void setYMinMaxValue(double yMin, double yMax)
	{
		this.yMin = yMin;
		this.yMax = yMax;
	}

	public void setXMinMaxValue(double xMin, double xMax)
	{
		this.xMin = xMin;
		this.xMax = xMax;
	}

	/* 各グラフの値を枠の 1 列に 1 点ずつ計算する * */
	public void allCalc() throws MyOverFlowException
	{
		// The frame is w pixels wide, and w + 1 samples give one for each column, including both
		// edge columns.
		int w = getWidth() - LEFT - RIGHT;
		int nFunc = UserFunction.getNFunc();
		double[][] v = new double[nFunc + 1][w + 1];
		double min = Double.POSITIVE_INFINITY;
		double max = Double.NEGATIVE_INFINITY;
		for (int n = 1; n <= nFunc; ++n) {
			for (int i = 0; i <= w; ++i) {
				// With xMin 0, xMax 10 and w 100, column i = 50 samples x = 5.
				v[n][i] = UserFunction.function(n, xMin + (xMax - xMin) * i / w);
				// A NaN or infinite sample aborts the whole pass before value is replaced, so
				// paint keeps showing the previous samples.
				if (!Double.isFinite(v[n][i])) {
					throw new MyOverFlowException();
				}
				min = Math.min(min, v[n][i]);
				max = Math.max(max, v[n][i]);
			}
		}
		// When set, an auto flag overrides whatever range setYMinMaxValue stored.
		if (yMinAuto) {
			yMin = min;
		}
		if (yMaxAuto) {
			yMax = max;
		}
		value = v;
	}

	public void paint(Graphics g)
	{
		int w = getWidth() - LEFT - RIGHT;
		int h = getHeight() - TOP - BOTTOM;
		g.setColor(Color.black);
		g.drawRect(LEFT, TOP, w, h);
		// The xMin label is left-aligned at the frame's left edge, while drawValue right-aligns
		// the other three labels.
		g.drawString(String.format("%.3g", xMin), LEFT, TOP + h + 16);
		drawValue(g, xMax, LEFT + w, TOP + h + 16);
		drawValue(g, yMin, LEFT - 4, TOP + h);
		drawValue(g, yMax, LEFT - 4, TOP + 10);
		if (value == null) {
			return;
		}
		/* 枠の外には描かない * */
		g.clipRect(LEFT, TOP, w + 1, h + 1);
		int[] px = new int[w + 1];
		int[] py = new int[w + 1];
		for (int n = 1; n < value.length; ++n) {
			for (int i = 0; i <= w; ++i) {
				px[i] = LEFT + i;
				// With TOP 12, h 200, yMin 0 and yMax 10, a value of 5 maps to 12 + 200 - 100 =
				// 112. A value of yMin lands on the bottom edge.
				py[i] = (int) (TOP + h - (value[n][i] - yMin) / (yMax - yMin) * h);
			}
			g.setColor(UserFunction.getGraphColor()[n]);
			g.drawPolyline(px, py, w + 1);
		}
	}

	/* v を右端 x にそろえて書く * */
	private void drawValue(Graphics g, double v, int x, int y)
	{
		String s = String.format("%.3g", v);
		g.drawString(s, x - g.getFontMetrics().stringWidth(s), y);
	}
}
