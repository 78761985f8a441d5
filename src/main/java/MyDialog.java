/*
 * Shows a single message label in a dialog owned by a frame that does not block input. Closing the
 * window disposes the dialog.
 */
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Label;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/* メッセージを表示するだけのダイアログ（モードレス） * */
public class MyDialog extends Dialog
{
	public MyDialog(Frame owner, String title, String message)
	{
		super(owner, title, false);
		add(new Label(message));
		addWindowListener(new WindowAdapter()
		{
			public void windowClosing(WindowEvent e)
			{
				dispose();
			}
		});
	}
}
