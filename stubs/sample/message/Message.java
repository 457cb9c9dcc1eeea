// Stand-in, written for this project, for the Message class of the glass-pane popup library's
// sample, which no registry serves. See the README.
package sample.message;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

import raven.glasspanepopup.GlassPanePopup;

public class Message extends JPanel {
	private static final long serialVersionUID = 1L;

	public Message(String titulo, String texto) {
		setLayout(new BorderLayout(10, 10));
		setBorder(new EmptyBorder(15, 15, 15, 15));
		add(new JLabel(titulo), BorderLayout.NORTH);
		// HTML with a fixed width wraps the text over several lines.
		add(new JLabel("<html><div style='width:300px'>" + texto + "</div></html>"));
		JButton cerrar = new JButton("Cerrar");
		cerrar.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				GlassPanePopup.closePopupLast();
			}
		});
		add(cerrar, BorderLayout.SOUTH);
	}
}
