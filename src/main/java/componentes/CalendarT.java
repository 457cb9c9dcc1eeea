/*
 * Places a DateChooser directly on a panel instead of in a popup, with the first colour as its
 * foreground and the second as this panel's background. Range checking is installed by
 * CalendarPicker.instalarRango onto this panel. The selected date is read back through the
 * chooser's current SelectedDate.
 */
package componentes;

import calendario.DateChooser;

import java.awt.Color;
import java.time.LocalDate;

import javax.swing.JPanel;

public class CalendarT extends JPanel {
	private static final long serialVersionUID = 1L;
	private DateChooser date;

	/**
	 * The chooser is shown in place. The panel's background, the second colour, is the frame
	 * left around it by the bounds the caller gives.
	 */
	public CalendarT(Color color, Color colorBorde, LocalDate fechaMin, LocalDate fechaMax) {
		setBackground(colorBorde);
		setLayout(null);
		date = new DateChooser();
		// Fires "foreground", so the chooser redraws its header in this colour.
		date.setForeground(color);
		// The same range rule as CalendarPicker, reported on this panel.
		CalendarPicker.instalarRango(this, date, fechaMin, fechaMax);
		add(date);
	}

	public DateChooser getDateChooser() {
		return date;
	}

	public LocalDate getFechaSeleccionada() {
		return date.getSelectedDate().getLocalDate();
	}
}
