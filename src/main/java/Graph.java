/*
 * Builds an applet with input fields, a legend and a graph canvas. `init` reads the y-axis
 * settings and graph count from applet parameters, then pushes the x range and per-graph values to
 * the canvas and `UserFunction`. The update button re-reads the fields, recalculates the canvas
 * and repaints it, showing a dialog on unparsable numbers or overflow. `main` runs the same applet
 * inside a frame: a stub supplies the parameters, and command-line flags then override the y
 * settings.
 */
import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Button;
import java.awt.Color;
import java.awt.Frame;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;

public class Graph extends Applet 
{
	private static final boolean DEV = false;
	/**
	 * Only slots 1 to 3 are written, from the three amount fields. `setParam` stores this same
	 * array, so later writes here are seen by `UserFunction`.
	 */
	private double param[] = new double[31];
	Label label3 = new Label();
	TextField param3 = new TextField();
	Label label1 = new Label();
	Label label2 = new Label();
	TextField param1 = new TextField();
	TextField param2 = new TextField();
	Label label5 = new Label();
	Label label6 = new Label();
	TextField xMin = new TextField();
	TextField xMax = new TextField();
	Button submit = new Button();
	Legend legend1 = new Legend();
	GraphCanvas graphCanvas1 = new GraphCanvas();

	public void init()
	{
		// With no layout manager, the absolute `setBounds` rectangles below are what place each
		// component.
		setLayout(null);
		setBackground(Color.white);
		setSize(551, 616);
		label3.setText("グラフ３のモル数");
		add(label3);
		label3.setBounds(60, 480, 100, 20);
		param3.setText("1");
		add(param3);
		param3.setBounds(168, 480, 80, 20);
		label1.setText("グラフ１のモル数");
		add(label1);
		label1.setBounds(60, 432, 100, 20);
		label2.setText("グラフ２のモル数");
		add(label2);
		label2.setBounds(60, 456, 100, 20);
		param1.setText("0.1");
		add(param1);
		param1.setBounds(168, 432, 80, 20);
		param2.setText("0.5");
		add(param2);
		param2.setBounds(168, 456, 80, 20);
		label5.setText("ｘ の最小値");
		add(label5);
		label5.setBounds(60, 504, 80, 20);
		label6.setText("ｘ の最大値");
		add(label6);
		label6.setBounds(60, 528, 80, 20);
		xMin.setText("0.01");
		add(xMin);
		xMin.setBounds(144, 504, 80, 20);
		xMax.setText("5");
		add(xMax);
		xMax.setBounds(144, 528, 80, 20);
		submit.setLabel("更新");
		add(submit);
		submit.setBackground(Color.lightGray);
		submit.setBounds(60, 408, 80, 20);
		add(legend1);
		legend1.setBounds(312, 396, 144, 120);
		add(graphCanvas1);
		graphCanvas1.setBounds(60, 12, 348, 372);

		SymAction lSymAction = new SymAction();
		submit.addActionListener(lSymAction);
		
		boolean yMinAuto = false;
		boolean yMaxAuto = false;
		// Nothing here catches parse errors, so a missing or non-numeric parameter makes `init`
		// throw.
		if (Integer.valueOf(getParameter("YMINI_AUTO")).intValue() == 1) {
			yMinAuto = true;
		}
		if (Integer.valueOf(getParameter("YMAX_AUTO")).intValue() == 1) {
			yMaxAuto = true;
		}
		graphCanvas1.setYAuto(yMinAuto, yMaxAuto);
		double yMin = Double.valueOf(getParameter("YMINI"));
		double yMax = Double.valueOf(getParameter("YMAX"));
		graphCanvas1.setYMinMaxValue(yMin, yMax);
		int nFunc = Integer.valueOf(getParameter("GRAPHNUM"));
		// The graph count is set before `setCurrentValue` so that `UserFunction` knows its
		// function range when values first arrive.
		UserFunction.setNFunc(nFunc);
		setCurrentValue();
	}

	public static void main(String[] args) 
	{
		Frame f = new Frame("Graph");
		Graph graph = new Graph();
		/* ブラウザの代わりにパラメータを渡す * */
		graph.setStub(new AppletStub()
		{
			public boolean isActive()
			{
				return true;
			}
			public URL getDocumentBase()
			{
				return null;
			}
			public URL getCodeBase()
			{
				return null;
			}
			public AppletContext getAppletContext()
			{
				return null;
			}
			public void appletResize(int width, int height)
			{
			}
			// Answers only the parameter names `init` reads, so `init` can parse them outside a
			// browser. Any other name gets null.
			public String getParameter(String name)
			{
				switch (name) {
				case "GRAPHNUM":
					return "3";
				case "YMINI_AUTO":
				case "YMAX_AUTO":
					return "1";
				case "YMINI":
				case "YMAX":
					return "0";
				}
				return null;
			}
		});
		graph.init();
		/* コマンドライン引数解析 * */
		boolean yMinAuto = true;
		boolean yMaxAuto = true;
		double yMin = 0;
		double yMax = 0;
		// Each flag takes its value from the next argument. For example, `-yMinAuto 0 -yMin -1`
		// turns off automatic y minimum and sets it to -1. An auto value other than 0 keeps auto
		// on.
		for (int i = 0; i < args.length; ++i) {
			if (args[i].compareTo("-yMinAuto") == 0) {
				++i;
				if (i < args.length && Integer.valueOf(args[i]).intValue() == 0) {
					yMinAuto = false;
				}
			}
			if (args[i].compareTo("-yMaxAuto") == 0) {
				++i;
				if (i < args.length && Integer.valueOf(args[i]).intValue() == 0) {
					yMaxAuto = false;
				}
			}
			if (args[i].compareTo("-yMin") == 0) {
				++i;
				if (i < args.length) {
					yMin = Double.valueOf(args[i]).doubleValue();
				}
			}
			if (args[i].compareTo("-yMax") == 0) {
				++i;
				if (i < args.length) {
					yMax = Double.valueOf(args[i]).doubleValue();
				}
			}
		}
		// These calls run after `init`, so they replace the y settings `init` took from the stub.
		graph.graphCanvas1.setYAuto(yMinAuto, yMaxAuto);
		graph.graphCanvas1.setYMinMaxValue(yMin, yMax);
		graph.start();
		f.add("Center", graph);
		f.setSize(551, 616);
		f.show();
	}

	public void setCurrentValue() 
	{
		try {
			double xMax = Double.valueOf(this.xMax.getText()).doubleValue();
			double xMin = Double.valueOf(this.xMin.getText()).doubleValue();

			// An empty or inverted range such as xMin 5, xMax 5 is rejected before any amount is
			// read. The canvas and the parameters keep their earlier values.
			if (xMax <= xMin) {
				Frame f = MyUtil.getFrame(this);
				MyDialog myDialog = new MyDialog(f, "入力値エラー", "x の最大値と最小値を入れ替えてください");
				myDialog.setSize(300, 35);
				myDialog.setVisible(true);
				return;
			} else {
				graphCanvas1.setXMinMaxValue(xMin, xMax);
			}
			// If `param2` or `param3` fails to parse, the x range is already applied. Earlier
			// slots may also already be overwritten in the shared array.
			param[1] = Double.valueOf(param1.getText()).doubleValue();
			param[2] = Double.valueOf(param2.getText()).doubleValue();
			param[3] = Double.valueOf(param3.getText()).doubleValue();
			UserFunction.setParam(param);
		} catch (NumberFormatException e) {
			Frame f = MyUtil.getFrame(this);
			MyDialog myDialog = new MyDialog(f, "入力値エラー", "正しい値を入力してください");
			myDialog.setSize(220, 35);
			myDialog.setVisible(true);
		}
	}

	void submit_ActionPerformed(ActionEvent event) 
	{
		// `allCalc` still runs when `setCurrentValue` rejected the input, using whatever values
		// were last applied.
		setCurrentValue();
		try { 
			graphCanvas1.allCalc();
		} catch (MyOverFlowException e) {
			Frame f = MyUtil.getFrame(this);
			String msg = "もう少し小さな値でお願いします．";
			MyDialog myDialog = new MyDialog(f, "すみません", msg);
			myDialog.setSize(250, 35);
			myDialog.setVisible(true);
		}
		// The canvas is repainted even after an overflow dialog.
		graphCanvas1.repaint();
	}

	class SymAction implements ActionListener 
	{
		public void actionPerformed(ActionEvent event) 
		{
			Object object = event.getSource();
			// Only the submit button registers this listener, and this check ignores any other
			// source.
			if (object == submit)
				submit_ActionPerformed(event);
		}
	}
}
