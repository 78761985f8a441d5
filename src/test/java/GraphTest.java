/*
 * JUnit tests that start the application through Graph.main and find its panel in the frame titled
 * "Graph". They fire the update button's listeners directly, then check the result by painting a
 * component into an offscreen image and searching it for exact pixel colours, or by reading the
 * label of an open dialog. Every window is disposed after each test, so a later test does not find
 * an earlier test's frame or dialogs.
 */
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;

import org.junit.After;
import org.junit.Test;

public class GraphTest
{
	/* Graph.main で起動し，Frame "Graph" の中の Graph を返す * */
	private static Graph start(String... args)
	{
		Graph.main(args);
		for (Frame f : Frame.getFrames()) {
			if (f.isShowing() && f.getTitle().equals("Graph")) {
				// Assumes the Graph panel is the frame's first child.
				return (Graph) f.getComponent(0);
			}
		}
		throw new AssertionError("no Frame Graph");
	}

	private static void submit(Graph graph)
	{
		// Calling each listener directly runs the update synchronously on the test thread, with no
		// real click.
		for (ActionListener l : graph.submit.getActionListeners()) {
			l.actionPerformed(new ActionEvent(graph.submit, ActionEvent.ACTION_PERFORMED, "更新"));
		}
	}

	/* 描いた絵に色 c の画素があるか * */
	private static boolean hasColor(Component c, Color color)
	{
		BufferedImage image = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_RGB);
		c.paint(image.getGraphics());
		for (int x = 0; x < image.getWidth(); ++x) {
			for (int y = 0; y < image.getHeight(); ++y) {
				// Only an exact RGB match counts, so blended edge pixels are ignored.
				if (image.getRGB(x, y) == color.getRGB()) {
					return true;
				}
			}
		}
		return false;
	}

	/* 赤，青，緑の画素がすべてあるか * */
	private static void assertGraphColors(Component c)
	{
		assertTrue(hasColor(c, Color.red));
		assertTrue(hasColor(c, Color.blue));
		assertTrue(hasColor(c, Color.green));
	}

	/* 表示中のダイアログ title のメッセージを返し，閉じる * */
	private static String dialogMessage(String title)
	{
		for (Window w : Window.getWindows()) {
			if (w instanceof Dialog && w.isVisible() && ((Dialog) w).getTitle().equals(title)) {
				w.dispose();
				return ((Label) ((Dialog) w).getComponent(0)).getText();
			}
		}
		return null;
	}

	@After
	public void disposeAll()
	{
		for (Window w : Window.getWindows()) {
			w.dispose();
		}
	}

	@Test
	public void plotsThreeGraphs()
	{
		Graph graph = start();
		// Before the first submit there are no samples, so only black frame lines and labels can
		// be drawn.
		assertFalse(hasColor(graph.graphCanvas1, Color.red));
		submit(graph);
		assertGraphColors(graph.graphCanvas1);
	}

	@Test
	public void fixedYRangeFromCommandLine()
	{
		// Turns off both auto flags and fixes the y range. The assertions expect the red graph to
		// be visible in that range and the green one not.
		Graph graph = start("-yMinAuto", "0", "-yMaxAuto", "0", "-yMin", "0", "-yMax", "1e20");
		submit(graph);
		assertTrue(hasColor(graph.graphCanvas1, Color.red));
		assertFalse(hasColor(graph.graphCanvas1, Color.green));
	}

	@Test
	public void overflowShowsDialog()
	{
		Graph graph = start();
		// A huge parameter is expected to make some sample non-finite, which should produce the
		// apology dialog.
		graph.param1.setText("1e300");
		submit(graph);
		assertEquals("もう少し小さな値でお願いします．", dialogMessage("すみません"));
	}

	@Test
	public void legendShowsColors()
	{
		Graph graph = start();
		assertGraphColors(graph.legend1);
	}

	@Test
	public void inputErrorsShowDialogs()
	{
		Graph graph = start();
		// A minimum above the maximum is reported first. The second submit restores a valid x
		// range and empties a parameter to test the other message.
		graph.xMin.setText("5");
		graph.xMax.setText("1");
		submit(graph);
		assertEquals("x の最大値と最小値を入れ替えてください", dialogMessage("入力値エラー"));
		graph.xMin.setText("0.01");
		graph.param2.setText("");
		submit(graph);
		assertEquals("正しい値を入力してください", dialogMessage("入力値エラー"));
	}

	@Test
	public void userFunctionRange()
	{
		start();
		try {
			// Index 4 is expected to be out of range, both for evaluation and for labels.
			UserFunction.function(4, 1);
			fail();
		} catch (IllegalArgumentException e) {
		}
		assertNull(UserFunction.getLabel(4));
		assertEquals(0.1 * 6.0E+23 * 0.001 / 2, UserFunction.function(1, 2), 0);
	}
}
