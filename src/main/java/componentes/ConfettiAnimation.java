/*
 * Stand-alone window that animates 50 randomly coloured pieces falling down an 800×600 canvas. The
 * constructor builds three template shapes, scatters the pieces above the top edge, shows the
 * frame and then enters runAnimation, which never returns. Every 50 ms that loop moves each piece
 * down by its speed, recycles pieces that leave the bottom, and asks the canvas to repaint.
 * Repainting fills each piece's shape at its current position.
 */
package componentes;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Path2D;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.swing.JFrame;
import javax.swing.JPanel;

public class ConfettiAnimation extends JFrame {
	private static final long serialVersionUID = 1L;
	private final int WIDTH = 800;
	private final int HEIGHT = 600;
	private final int CONFETTI_COUNT = 50;
	private final List<Confetti> confettis = new ArrayList<>();
	private final List<Shape> shapes = new ArrayList<>();
	private final Random random = new Random();

	public ConfettiAnimation() {
		setTitle("Confetti Animation");
		setSize(WIDTH, HEIGHT);
		setDefaultCloseOperation(EXIT_ON_CLOSE);

		JPanel canvas = new JPanel() {
			private static final long serialVersionUID = 1L;

			@Override
			public void paint(Graphics g) {
				super.paint(g);
				Graphics2D g2d = (Graphics2D) g;
				g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

				// dibuja los confettis en su posición
				for (Confetti confetti : confettis) {
					g2d.setColor(confetti.color);
					// The shape is defined at the origin. It is moved to the piece's position,
					// drawn, then moved back so the next piece starts from the same origin. The position
					// is read once, as the animation loop may move the piece meanwhile.
					int x = confetti.x, y = confetti.y;
					g2d.translate(x, y);
					g2d.fill(confetti.shape);
					g2d.translate(-x, -y);
				}
			}
		};

		add(canvas);

		initShapes();
		initConfettis();

		setVisible(true);

		// bucle de animación
		runAnimation();
	}

	private void initConfettis() {
		for (int i = 0; i < CONFETTI_COUNT; i++) {
			int x = random.nextInt(WIDTH);
			// Start above the visible area, between 0 and 599 pixels up, so pieces enter staggered
			// rather than in one row.
			int y = -random.nextInt(HEIGHT);
			int size = getRandomSize();
			Color color = getRandomColor();
			Shape shape = shapes.get(random.nextInt(shapes.size()));
			// Speed is 5 to 14 pixels per 50 ms step and stays fixed for the piece's life, since
			// recycling does not change it.
			int speed = random.nextInt(10) + 5;
			confettis.add(new Confetti(x, y, size, color, shape, speed));
		}
	}

	private void initShapes() {
		// Templates are about 10 pixels across and anchored at the origin; the paint loop
		// translates them to each piece and fills them at this fixed size.
		shapes.add(new Ellipse2D.Double(0, 0, 10, 10));

		Path2D triangle = new Path2D.Double();
		triangle.moveTo(0, 0);
		triangle.lineTo(10, 0);
		triangle.lineTo(5, 10);
		triangle.closePath();
		shapes.add(triangle);

		shapes.add(new Ellipse2D.Double(0, 0, 10, 5));
	}

	private Color getRandomColor() {
		int r = random.nextInt(256);
		int g = random.nextInt(256);
		int b = random.nextInt(256);
		return new Color(r, g, b);
	}

	private int getRandomSize() {
		// Between 5 and 15 inclusive; used as how far above the top a recycled piece restarts.
		return random.nextInt(11) + 5;
	}

	private void runAnimation() {
		while (true) {
			// actualiza la posición de los confettis
			for (Confetti confetti : confettis) {
				confetti.y += confetti.speed;
				// Once past the bottom edge, e.g. y 598 plus speed 10 gives 608, which is over
				// 600, the piece restarts at -size with a new column, colour and size but keeps
				// its shape and speed.
				if (confetti.y > HEIGHT) {
					confetti.y = -confetti.size;
					confetti.x = random.nextInt(WIDTH);
					confetti.color = getRandomColor();
					confetti.size = getRandomSize();
				}
			}

			// redibuja los confettis
			repaint();

			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

	private class Confetti {
		int x;
		int y;
		int size;
		Color color;
		int speed;
		Shape shape;

		public Confetti(int x, int y, int size, Color color, Shape shape, int speed) {
			this.x = x;
			this.y = y;
			this.size = size;
			this.color = color;
			this.shape = shape;
			this.speed = speed;
		}
	}

	public static void main(String[] args) {
		new ConfettiAnimation();
	}
}
