// Stand-in, written for this project, for the glass-pane popup library that no registry serves:
// only what main.Prueba and sample.message.Message call. See the README.
package raven.glasspanepopup;

import java.awt.AlphaComposite;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridBagLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.OverlayLayout;

public class GlassPanePopup {
	private static JPanel capa;

	/**
	 * The popups of this frame are shown on its glass pane, the newest on top.
	 */
	public static void install(JFrame frame) {
		capa = new JPanel();
		capa.setLayout(new OverlayLayout(capa));
		capa.setOpaque(false);
		frame.setGlassPane(capa);
	}

	/**
	 * Covers the frame with a veil and shows the component at its preferred size in the middle.
	 * The veil takes every click, so none reaches the window below.
	 */
	public static void showPopup(Component componente, Option option, String name) {
		JPanel velo = new JPanel(new GridBagLayout()) {
			private static final long serialVersionUID = 1L;

			@Override
			protected void paintComponent(Graphics g) {
				Graphics2D g2 = (Graphics2D) g.create();
				g2.setComposite(AlphaComposite.SrcOver.derive(option.opacity()));
				g2.setColor(option.background());
				g2.fillRect(0, 0, getWidth(), getHeight());
				g2.dispose();
			}
		};
		velo.setName(name);
		velo.setOpaque(false);
		velo.add(componente);
		velo.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				if (option.closeWhenClickOutside() && !componente.getBounds().contains(e.getPoint())) {
					closePopupLast();
				}
			}
		});
		capa.add(velo, 0);
		capa.setVisible(true);
		capa.revalidate();
		capa.repaint();
	}

	/**
	 * Closes the newest popup, and hides the glass pane when none is left.
	 */
	public static void closePopupLast() {
		capa.remove(0);
		capa.setVisible(capa.getComponentCount() > 0);
		capa.revalidate();
		capa.repaint();
	}
}
