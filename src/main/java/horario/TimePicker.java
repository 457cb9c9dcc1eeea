/*
 * A popup with hour and minute spinners and an accept button, which admits a time only between
 * horaMin and horaMax. An accepted time is stored, the popup closes and "exito" fires. A rejected
 * time fires "error", shows a modal message and keeps the previous time.
 */
package horario;

import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

public class TimePicker extends JPopupMenu {
	private static final long serialVersionUID = 1L;
	private LocalTime horaSeleccionada;

	public TimePicker(LocalTime horaMin, LocalTime horaMax) {
		// Until a time is accepted, the minimum counts as selected.
		horaSeleccionada = horaMin;
		// Seconds are not shown: with horaMin 09:12:30 the spinners start at 9 and 12, which gives
		// 09:12. That is below the minimum, so accepting it unchanged is rejected.
		JSpinner hora = new JSpinner(new SpinnerNumberModel(horaMin.getHour(), 0, 23, 1));
		JSpinner minuto = new JSpinner(new SpinnerNumberModel(horaMin.getMinute(), 0, 59, 1));
		JButton aceptar = new JButton("Aceptar");
		aceptar.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				LocalTime elegida = LocalTime.of((Integer) hora.getValue(), (Integer) minuto.getValue());
				// Both bounds are inclusive, as in CalendarPicker.
				if (elegida.compareTo(horaMin) >= 0 && elegida.compareTo(horaMax) <= 0) {
					// Updated before "exito", since listeners read getHoraSeleccionada then.
					horaSeleccionada = elegida;
					setVisible(false);
					firePropertyChange("exito", 1, 2);
				} else {
					// Fired before the dialog, so listeners hear it even if the dialog cannot be
					// shown.
					firePropertyChange("error", 1, 2);
					JOptionPane.showMessageDialog(null, "La hora seleccionada es incorrecta. Por favor seleccione una "
							+ "hora mayor o igual que " 
							+ horaMin.format(DateTimeFormatter.ofPattern("HH:mm")) 
							+ " y menor o igual que " 
							+ horaMax.format(DateTimeFormatter.ofPattern("HH:mm")), "Error", JOptionPane.ERROR_MESSAGE);
				}
			}
		});
		setLayout(new FlowLayout());
		add(hora);
		add(new JLabel(":"));
		add(minuto);
		add(aceptar);
	}

	public void showPopup(Component componente, int x, int y) {
		show(componente, x, y);
	}

	public LocalTime getHoraSeleccionada() {
		return horaSeleccionada;
	}
}
