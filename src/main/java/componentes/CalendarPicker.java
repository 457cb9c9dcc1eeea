/*
 * Date field panel: a centred text field is handed to a DateChooser as the place to show the
 * chosen date, and an icon button beside it opens the chooser's popup. When both bounds are given
 * in order, instalarRango keeps the selection within them and reports each pick as "exito" or
 * "error" on this panel, and getFechaSeleccionada then reads the date. Children are placed by
 * absolute pixels in a fixed 24-pixel-high strip.
 */
package componentes;

import calendario.DateChooser;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.net.URL;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class CalendarPicker extends JPanel {
	private static final long serialVersionUID = 1L;
	private JTextField txt_1;
	private DateChooser date;
	private JButton btn;
	
	public CalendarPicker(Color color, int ancho, LocalDate fechaMin, LocalDate fechaMax) {
		setBounds(0, 0, ancho, 24);
		setBackground(Color.WHITE);
		setOpaque(false);
		date = new DateChooser();
		date.setForeground(color);
		txt_1 = new JTextField();
		// The button takes the last 24 pixels of the width; with ancho 251 the text spans x 0 to
		// 227 and the 22×22 button starts at x 227.
		txt_1.setBounds(0, 0, ancho - 24, 24);
		txt_1.setHorizontalAlignment(SwingConstants.CENTER);
		txt_1.setFont(new Font("Roboto Medium", Font.PLAIN, 15));
		date.setTextRefernce(txt_1);
		instalarRango(this, date, fechaMin, fechaMax);
		btn = new JButton("");
		btn.setBounds(ancho - 24, 0, 22, 22);
		btn.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				date.showPopup();
			}
		});
		btn.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		btn.setIcon(ajustarImagen(new Dimension(22, 22), CalendarPicker.class.getResource("/img/calendario01.png")));
		btn.setRolloverIcon(ajustarImagen(new Dimension(22, 22), CalendarPicker.class.getResource("/img/calendario02.png")));
		btn.setContentAreaFilled(false);
		btn.setBorder(null);
		
		
		
		setLayout(null);
		add(txt_1);
		add(btn);
		
	}
	
	/**
	 * Installs the range rule on the chooser: a day picked within the bounds fires "exito" on the
	 * panel, one outside fires "error" and is rolled back. CalendarT shares it.
	 */
	static void instalarRango(JComponent panel, DateChooser date, LocalDate fechaMin, LocalDate fechaMax) {
		// With a null bound or fechaMin after fechaMax nothing is installed: no start date is set
		// and neither "exito" nor "error" is ever fired.
		if (fechaMin != null && fechaMax != null && fechaMin.compareTo(fechaMax) <= 0) {
			date.setSelectedDate(fechaMin);
			date.addPropertyChangeListener("calendar", new PropertyChangeListener() {
				// Last accepted date, starting at fechaMin; an out-of-range pick is rolled back to
				// it.
				private LocalDate actual = fechaMin;

				@Override
				public void propertyChange(PropertyChangeEvent evt) {
					// Both bounds are inclusive: a day equal to fechaMin or fechaMax passes, while
					// the day before fechaMin or after fechaMax fails.
					if (date.getSelectedDate().getLocalDate().compareTo(fechaMin) >= 0 && 
							date.getSelectedDate().getLocalDate().compareTo(fechaMax) <= 0) {
						panel.firePropertyChange("exito", 1, 2);
						actual = date.getSelectedDate().getLocalDate();
					} else {
						panel.firePropertyChange("error", 1, 2);
						date.setSelectedDate(actual);
						JOptionPane.showMessageDialog(null, "La fecha seleccionada es incorrecta. Por favor seleccione una "
								+ "fecha mayor o igual que " 
								+ fechaMin.format(DateTimeFormatter.ofPattern("dd/MM/yyyy")) 
								+ " y menor o igual que " 
								+ fechaMax.format(DateTimeFormatter.ofPattern("dd/MM/yyyy")), "Error", JOptionPane.ERROR_MESSAGE);
					}
				}
			});
		}
	}
	
	public LocalDate getFechaSeleccionada() {
		return date.getSelectedDate().getLocalDate();
	}
	
	public static Icon ajustarImagen(Dimension dimCmp, URL urlImg) {
		ImageIcon imagen = new ImageIcon(urlImg);
		return new ImageIcon(imagen.getImage().getScaledInstance(
			dimCmp.width, dimCmp.height, Image.SCALE_SMOOTH));
	}
	
	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		date.setEnabled(enabled);
		btn.setEnabled(enabled);
		txt_1.setEnabled(enabled);
	}
	

}
