/*
 * Icon-only button that owns a TimePicker built for the given hour range and forwards that
 * picker's "exito" change as its own "exito" property change, so callers can listen on the button
 * instead of the picker. It only draws clock images scaled to the given size. Opening the picker
 * is left to whoever adds an action listener and fetches it through getHorario().
 */
package componentes;

import horario.TimePicker;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Image;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.net.URL;
import java.time.LocalTime;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;

public class BotonHorario extends JButton {

	private static final long serialVersionUID = 1L;
	private TimePicker horario;
	
	
	public BotonHorario(int ancho, int alto, LocalTime horaMin, LocalTime horaMax) {
		horario = new TimePicker(horaMin, horaMax);
		setToolTipText("Elegir Hora");
		setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		setContentAreaFilled(false);
		setBorder(null);
		setIcon(ajustarImagen(new Dimension(ancho, alto), BotonHorario.class.getResource("/img/reloj01.png")));
		setRolloverIcon(ajustarImagen(new Dimension(ancho, alto), BotonHorario.class.getResource("/img/reloj02.png")));
		horario.addPropertyChangeListener("exito", new PropertyChangeListener() {
			@Override
			public void propertyChange(PropertyChangeEvent evt) {
				// Old and new values differ so the change is never dropped as a no-op; the values
				// themselves carry no meaning.
				firePropertyChange("exito", 1, 2);
			}
		});
	}

	public TimePicker getHorario() {
		return horario;
	}

	private static Icon ajustarImagen(Dimension dimCmp, URL urlImg) {
		ImageIcon imagen = new ImageIcon(urlImg);
		return new ImageIcon(imagen.getImage().getScaledInstance(dimCmp.width, dimCmp.height, Image.SCALE_SMOOTH));
	}
}
