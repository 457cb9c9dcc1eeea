/*
 * Demo frame that puts the custom widgets on the first of three tabs and prints their picks to
 * standard output. A clock button opens its TimePicker over the root pane and prints the chosen
 * time on "exito". A CalendarPicker and a CalendarT, both limited from a fixed start date through
 * today, print the chosen date in short localized form on "exito". A button shows a glass-pane
 * message popup with custom options, and a check box toggles whether the CalendarPicker is
 * enabled.
 */
package main;

import com.formdev.flatlaf.FlatLightLaf;

import componentes.BotonHorario;
import componentes.CalendarPicker;
import componentes.CalendarT;

import horario.TimePicker;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import raven.glasspanepopup.DefaultOption;
import raven.glasspanepopup.GlassPanePopup;
import raven.glasspanepopup.Option;

import sample.message.Message;

public class Prueba extends JFrame {

	private static final long serialVersionUID = 1L;
	private JPanel contentPane;


	/**
	 * Launch the application.
	 */
	public static void main(String[] args) {
		// The frame is built and shown on the event dispatch thread, as Swing components must be.
		EventQueue.invokeLater(new Runnable() {
			@Override
			public void run() {
				try {
					Prueba frame = new Prueba();
					frame.setVisible(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Create the frame.
	 */
	public Prueba() {
		GlassPanePopup.install(this);
		// The look and feel is set before the tabbed pane and widgets are created, so they pick it
		// up as they are constructed.
		FlatLightLaf.setup(); 
		setTitle("Componentes");
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setBounds(100, 100, 1115, 685);
		contentPane = new JPanel();
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
		setContentPane(contentPane);
		
		JTabbedPane panelBase = new JTabbedPane(JTabbedPane.TOP);
		GroupLayout gl_contentPane = new GroupLayout(contentPane);
		gl_contentPane.setHorizontalGroup(
			gl_contentPane.createParallelGroup(Alignment.LEADING)
				.addComponent(panelBase, GroupLayout.DEFAULT_SIZE, 1091, Short.MAX_VALUE)
		);
		gl_contentPane.setVerticalGroup(
			gl_contentPane.createParallelGroup(Alignment.LEADING)
				.addComponent(panelBase, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 638, Short.MAX_VALUE)
		);
		
		JPanel panel = new JPanel();
		panelBase.addTab("New tab", null, panel, null);
		// Null layout: every widget on this tab is placed by the absolute setBounds calls that
		// follow.
		panel.setLayout(null);
		
		
		BotonHorario botonHorario = new BotonHorario(60, 60, LocalTime.of(9, 12), LocalTime.of(10, 13));
		// Kept in a local so the listeners below read and open the same picker the button owns.
		TimePicker t = botonHorario.getHorario();
		
		botonHorario.addPropertyChangeListener("exito", new PropertyChangeListener() {
			@Override
			public void propertyChange(PropertyChangeEvent evt) {
				// Runs after the picker reports "exito", which BotonHorario forwards; prints the
				// time on a 12-hour clock with an AM/PM marker.
				System.out.println(t.getHoraSeleccionada().format(DateTimeFormatter.ofPattern("hh:mm a")));
			}
		});
		botonHorario.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// The popup is shown over the root pane with 100, 100 passed as its position,
				// rather than beside the button.
				t.showPopup(rootPane, 100, 100);
			}
		});
		botonHorario.setBounds(215, 106, 60, 60);
		panel.add(botonHorario);
		
		CalendarPicker calendarPicker = new CalendarPicker(new Color(199, 21, 133), 251, LocalDate.of(2023, 5, 7), LocalDate.now());
		calendarPicker.addPropertyChangeListener("exito", new PropertyChangeListener() {
			@Override
			public void propertyChange(PropertyChangeEvent evt) {
				System.out.println(calendarPicker.getFechaSeleccionada().format(DateTimeFormatter.ofLocalizedDate(FormatStyle.SHORT)));
			}
		});
		calendarPicker.setBounds(120, 341, 251, 24);
		panel.add(calendarPicker);
		
		CalendarT calendarT = new CalendarT(new Color(199, 21, 133), Color.BLACK, 
				LocalDate.of(2023, 5, 7), LocalDate.now());
		// The selection is set to the lower bound, which already satisfies the range rule.
		calendarT.getDateChooser().setSelectedDate(LocalDate.of(2023, 5, 7));
		calendarT.addPropertyChangeListener("exito", new PropertyChangeListener() {
			@Override
			public void propertyChange(PropertyChangeEvent evt) {
				System.out.println(calendarT.getFechaSeleccionada().format(DateTimeFormatter.ofLocalizedDate(FormatStyle.SHORT)));
			}
		});
		// The chooser sits 2 pixels in from each edge of the 266×210 panel: 262 plus 2 plus 2 is
		// 266, and 206 plus 4 is 210.
		calendarT.getDateChooser().setBounds(2, 2, 262, 206);
		calendarT.setBounds(589, 319, 266, 210);
		panel.add(calendarT);
		
		// option  definir las opciones del popup
		Option option = new DefaultOption() {
			@Override
			public float opacity() {
				return .3f;
			}
			
			@Override
			public boolean closeWhenClickOutside() {
				return false;
			}
			
			@Override
			public Color background() {
				return Color.ORANGE;
			}
		};
		JButton btnNewButton = new JButton("New button");
		btnNewButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// muestra mensajes
				GlassPanePopup.showPopup(new Message("Hola",
					"Hola Hola Hola Hola Hola Hola Hola Hola Hola Hola Hola Hola Hola Hola Hola Hola Hola Hola Hola Hola Hola Hola Hola Hola Hola Hola Hola Hola Hola Hola Hola Hola Hola Hola Hola"),
					option, "msg1");
			}
		});
		btnNewButton.setBounds(559, 106, 164, 50);
		panel.add(btnNewButton);
		
		JCheckBox chckbxNewCheckBox = new JCheckBox("New check box");
		// A ChangeListener fires on every button-model change, including rollover and press, not
		// only on ticking. The picker starts enabled while the box starts unchecked, so the first
		// change event of any kind, even a hover, disables it.
		chckbxNewCheckBox.addChangeListener(new ChangeListener() {
			@Override
			public void stateChanged(ChangeEvent e) {
				calendarPicker.setEnabled(chckbxNewCheckBox.isSelected());
			}
		});
		chckbxNewCheckBox.setBounds(233, 525, 99, 23);
		panel.add(chckbxNewCheckBox);
		
		JPanel panel_1 = new JPanel();
		panelBase.addTab("New tab", null, panel_1, null);
		
		JPanel panel_2 = new JPanel();
		panelBase.addTab("New tab", null, panel_2, null);
		// The layout is attached only after all tabs are added; setLocationRelativeTo(null) then
		// centres the frame on screen.
		contentPane.setLayout(gl_contentPane);
		setLocationRelativeTo(null);
	}
}
