// Stand-in, written for this project, for the glass-pane popup library that no registry serves:
// only what main.Prueba calls. See the README.
package raven.glasspanepopup;

import java.awt.Color;

public interface Option {
	float opacity();

	boolean closeWhenClickOutside();

	Color background();
}
