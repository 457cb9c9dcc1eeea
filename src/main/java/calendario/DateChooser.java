/*
 * Shows one month as a grid of day buttons under a header with previous and next arrows, and keeps
 * the selected date. Every change ends in mostrarMes, which rebuilds the whole grid from mes and
 * seleccionada; such changes are an arrow, a selection, a new foreground colour or a new enabled
 * state. A day click stores the date, writes it into the text field given by setTextRefernce,
 * closes the popup and fires "calendar". showPopup needs that text field set first, since it
 * places the popup below it.
 */
package calendario;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.Locale;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class DateChooser extends JPanel {
	private static final long serialVersionUID = 1L;
	private static final Locale ES = new Locale("es");
	/**
	 * Today is selected, and its month shown, until setSelectedDate is called.
	 */
	private SelectedDate seleccionada = new SelectedDate(LocalDate.now());
	private YearMonth mes = YearMonth.now();
	private JTextField txt;
	private final JPopupMenu popup = new JPopupMenu();
	private final JLabel titulo = new JLabel("", SwingConstants.CENTER);
	// Seven columns, one a weekday: the initials, then the weeks.
	private final JPanel dias = new JPanel(new GridLayout(0, 7));

	public DateChooser() {
		setLayout(new BorderLayout());
		setPreferredSize(new Dimension(262, 206));
		JPanel cabecera = new JPanel(new BorderLayout());
		cabecera.add(flecha("<", -1), BorderLayout.WEST);
		cabecera.add(titulo);
		cabecera.add(flecha(">", 1), BorderLayout.EAST);
		add(cabecera, BorderLayout.NORTH);
		add(dias);
		// Drawn once here, since the listeners below react only to later changes.
		mostrarMes();
		// The colour of the header and the selected day, and whether days can be clicked, are
		// taken when the month is drawn.
		PropertyChangeListener redibujar = new PropertyChangeListener() {
			@Override
			public void propertyChange(PropertyChangeEvent evt) {
				mostrarMes();
			}
		};
		addPropertyChangeListener("foreground", redibujar);
		addPropertyChangeListener("enabled", redibujar);
	}

	private JButton flecha(String texto, int meses) {
		JButton btn = new JButton(texto);
		btn.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// The arrows move only the shown month, and YearMonth carries the year over:
				// December 2023 plus one is January 2024.
				mes = mes.plusMonths(meses);
				mostrarMes();
			}
		});
		return btn;
	}

	private void mostrarMes() {
		titulo.setText(mes.format(DateTimeFormatter.ofPattern("MMMM yyyy", ES)));
		titulo.setForeground(getForeground());
		// Every call starts from an empty grid, dropping the old buttons and their listeners.
		dias.removeAll();
		for (DayOfWeek d : DayOfWeek.values()) {
			dias.add(new JLabel(d.getDisplayName(TextStyle.NARROW, ES), SwingConstants.CENTER));
		}
		// Weeks start on Monday: blank cells up to the first day's column.
		for (int i = 1; i < mes.atDay(1).getDayOfWeek().getValue(); i++) {
			// May 2023 starts on a Monday (value 1), so there is no blank; June 2023 starts on a
			// Thursday (value 4), so there are three.
			dias.add(new JLabel());
		}
		for (int i = 1; i <= mes.lengthOfMonth(); i++) {
			LocalDate dia = mes.atDay(i);
			JButton btn = new JButton(String.valueOf(i));
			btn.setMargin(new Insets(0, 0, 0, 0));
			btn.setEnabled(isEnabled());
			// Only the selected day takes the foreground colour, and only while its month is
			// shown.
			if (dia.equals(seleccionada.getLocalDate())) {
				btn.setForeground(getForeground());
			}
			btn.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					// The selection is stored before the event fires, so listeners read the new
					// date from getSelectedDate.
					setSelectedDate(dia);
					popup.setVisible(false);
					// The old and new values differ, so the event always fires, even when the same
					// day is clicked again.
					firePropertyChange("calendar", 1, 2);
				}
			});
			dias.add(btn);
		}
		// Needed after removeAll and add, or a grid already on screen keeps its old layout.
		dias.revalidate();
		dias.repaint();
	}

	public void setTextRefernce(JTextField txt) {
		this.txt = txt;
	}

	/**
	 * Selects the date, shows its month and fills the text field. Fires nothing.
	 */
	public void setSelectedDate(LocalDate fecha) {
		seleccionada = new SelectedDate(fecha);
		// Null is not allowed: YearMonth.from throws on it.
		mes = YearMonth.from(fecha);
		if (txt != null) {
			// 2023-05-20 becomes 20/05/2023; with no text field set, only the chooser changes.
			txt.setText(fecha.format(DateTimeFormatter.ofPattern("dd/MM/yyyy")));
		}
		mostrarMes();
	}

	public SelectedDate getSelectedDate() {
		return seleccionada;
	}

	public void showPopup() {
		popup.add(this);
		// Opened at the text field's left edge, directly below it.
		popup.show(txt, 0, txt.getHeight());
	}
}
