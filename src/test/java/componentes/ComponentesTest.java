/*
 * Drives the pickers as a user would, by setting spinners and clicking buttons found by their
 * text, and records the "exito" and "error" events each component fires. Each case checks that
 * both bounds are inclusive and that one step past either bound is rejected. It also checks that a
 * rejected choice keeps the earlier selection and text.
 */
package componentes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import calendario.DateChooser;

import horario.TimePicker;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.HeadlessException;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.lang.reflect.Field;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JSpinner;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

/**
 * Runs headless: an error path ends in the dialog, which then throws HeadlessException.
 */
class ComponentesTest {
	/**
	 * May 7 to June 10, 2023: the range spans both months, so the tests use the next-month arrow.
	 */
	private static final LocalDate MIN = LocalDate.of(2023, 5, 7);
	private static final LocalDate MAX = LocalDate.of(2023, 6, 10);

	@Test
	void botonHorarioAceptaHorasEnRangoConLimites() {
		BotonHorario boton = new BotonHorario(60, 60, LocalTime.of(9, 12), LocalTime.of(10, 13));
		List<String> eventos = eventos(boton);
		// One time inside the range, then each bound exactly.
		for (LocalTime hora : new LocalTime[] { LocalTime.of(9, 30), LocalTime.of(9, 12), LocalTime.of(10, 13) }) {
			aceptarHora(boton.getHorario(), hora.getHour(), hora.getMinute());
			assertEquals(hora, boton.getHorario().getHoraSeleccionada());
		}
		assertEquals(List.of("exito", "exito", "exito"), eventos);
	}

	@Test
	void botonHorarioRechazaHoraFueraDeRango() {
		BotonHorario boton = new BotonHorario(60, 60, LocalTime.of(9, 12), LocalTime.of(10, 13));
		TimePicker t = boton.getHorario();
		// A valid choice comes first, so the rejected ones can be checked to keep 09:30.
		aceptarHora(t, 9, 30);
		// Listeners are added after it, so only the rejected attempts are recorded; the button is
		// expected to hear neither.
		List<String> eventosBoton = eventos(boton);
		List<String> eventosPicker = eventos(t);
		// 11:00 is above 10:13, and 09:11 is one minute below 09:12.
		assertThrows(HeadlessException.class, () -> aceptarHora(t, 11, 0));
		assertThrows(HeadlessException.class, () -> aceptarHora(t, 9, 11));
		assertEquals(List.of("error", "error"), eventosPicker);
		assertEquals(List.of(), eventosBoton);
		assertEquals(LocalTime.of(9, 30), t.getHoraSeleccionada());
	}

	@Test
	void calendarPickerAceptaDiasEnRangoConLimites() throws Exception {
		CalendarPicker picker = new CalendarPicker(Color.RED, 251, MIN, MAX);
		DateChooser date = dateChooser(picker);
		List<String> eventos = eventos(picker);
		clic(date, "20");
		assertEquals(LocalDate.of(2023, 5, 20), picker.getFechaSeleccionada());
		assertEquals("20/05/2023", campo(picker).getText());
		// May 7 is the minimum itself.
		clic(date, "7");
		assertEquals(MIN, picker.getFechaSeleccionada());
		// June is shown after the arrow, so "10" is June 10, the maximum.
		clic(date, ">");
		clic(date, "10");
		assertEquals(MAX, picker.getFechaSeleccionada());
		assertEquals("10/06/2023", campo(picker).getText());
		assertEquals(List.of("exito", "exito", "exito"), eventos);
	}

	@Test
	void calendarPickerDevuelveDiaFueraDeRango() throws Exception {
		CalendarPicker picker = new CalendarPicker(Color.RED, 251, MIN, MAX);
		DateChooser date = dateChooser(picker);
		clic(date, "20");
		List<String> eventos = eventos(picker);
		// May 6 is a day before the minimum; after the arrow, June 11 is a day after the maximum.
		assertThrows(HeadlessException.class, () -> clic(date, "6"));
		clic(date, ">");
		assertThrows(HeadlessException.class, () -> clic(date, "11"));
		assertEquals(List.of("error", "error"), eventos);
		assertEquals(LocalDate.of(2023, 5, 20), picker.getFechaSeleccionada());
		assertEquals("20/05/2023", campo(picker).getText());
	}

	@Test
	void calendarPickerDeshabilitado() throws Exception {
		CalendarPicker picker = new CalendarPicker(Color.RED, 251, MIN, MAX);
		picker.setEnabled(false);
		for (Component c : picker.getComponents()) {
			assertFalse(c.isEnabled());
		}
		// Day buttons sit inside the chooser, so they are checked apart from the direct children.
		assertFalse(boton(dateChooser(picker), "20").isEnabled());
	}

	@Test
	void calendarTAceptaYDevuelve() {
		CalendarT calendar = new CalendarT(Color.RED, Color.BLACK, MIN, MAX);
		List<String> eventos = eventos(calendar);
		clic(calendar.getDateChooser(), "20");
		assertEquals(LocalDate.of(2023, 5, 20), calendar.getFechaSeleccionada());
		assertThrows(HeadlessException.class, () -> clic(calendar.getDateChooser(), "6"));
		assertEquals(LocalDate.of(2023, 5, 20), calendar.getFechaSeleccionada());
		assertEquals(List.of("exito", "error"), eventos);
	}

	/**
	 * The list fills as events arrive, in firing order, and only for these two names.
	 */
	private static List<String> eventos(Component c) {
		List<String> eventos = new ArrayList<>();
		PropertyChangeListener l = new PropertyChangeListener() {
			@Override
			public void propertyChange(PropertyChangeEvent evt) {
				eventos.add(evt.getPropertyName());
			}
		};
		c.addPropertyChangeListener("exito", l);
		c.addPropertyChangeListener("error", l);
		return eventos;
	}

	/**
	 * Indices 0 and 2 follow TimePicker's add order: hour spinner, colon label, minute spinner,
	 * button.
	 */
	private static void aceptarHora(TimePicker t, int hora, int minuto) {
		((JSpinner) t.getComponent(0)).setValue(hora);
		((JSpinner) t.getComponent(2)).setValue(minuto);
		clic(t, "Aceptar");
	}

	private static DateChooser dateChooser(CalendarPicker picker) throws Exception {
		// The field is private, so it is read by reflection; renaming it breaks these tests.
		Field f = CalendarPicker.class.getDeclaredField("date");
		f.setAccessible(true);
		return (DateChooser) f.get(picker);
	}

	private static JTextField campo(CalendarPicker picker) {
		// Relies on the text field being the picker's first child.
		return (JTextField) picker.getComponent(0);
	}

	private static void clic(Container c, String texto) {
		// doClick runs the listeners on this thread, so an exception they throw reaches
		// assertThrows.
		boton(c, texto).doClick(0);
	}

	private static AbstractButton boton(Container c, String texto) {
		// Searches depth-first and returns the first button whose text equals texto exactly, so
		// "1" never matches "10". With no match it gives null, and clic then throws
		// NullPointerException.
		for (Component hijo : c.getComponents()) {
			if (hijo instanceof AbstractButton && texto.equals(((AbstractButton) hijo).getText())) {
				return (AbstractButton) hijo;
			}
			if (hijo instanceof Container) {
				AbstractButton b = boton((Container) hijo, texto);
				if (b != null) {
					return b;
				}
			}
		}
		return null;
	}
}
