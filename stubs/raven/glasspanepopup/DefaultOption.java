// Stand-in, written for this project, for the glass-pane popup library that no registry serves:
// only what main.Prueba calls. See the README.
package raven.glasspanepopup;

import java.awt.Color;

public class DefaultOption implements Option {
	@Override
	public float opacity() {
		return .5f;
	}

	@Override
	public boolean closeWhenClickOutside() {
		return true;
	}

	@Override
	public Color background() {
		return Color.BLACK;
	}
}
