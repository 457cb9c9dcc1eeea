/*
 * Holds one date unchanged; DateChooser makes a new one per selection.
 */
package calendario;

import java.time.LocalDate;

public class SelectedDate {
	private final LocalDate fecha;

	public SelectedDate(LocalDate fecha) {
		this.fecha = fecha;
	}

	public LocalDate getLocalDate() {
		return fecha;
	}
}
