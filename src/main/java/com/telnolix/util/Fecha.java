package com.telnolix.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Date;

public class Fecha {

	public static String getFechaActual() {
		return getFechaActual(null);
	}

	public static String getFechaActual(String formatted) {
		// A null or blank pattern falls back to dd/MM/yyyy. An invalid pattern makes ofPattern
		// throw IllegalArgumentException.
		if(formatted == null || formatted.trim().isEmpty()) {
			formatted = "dd/MM/yyyy";
		}

		LocalDate today = LocalDate.now();
		DateTimeFormatter formatter = DateTimeFormatter.ofPattern(formatted);
		return today.format(formatter);
	}

	/**
	 * Convertir la fecha formato <b>DD/MM/AAAA</b> al formato <b>AAAA-MM-DD</b>
	 * (formato SQL).
	 * 
	 * @param fecha
	 * @return Fecha formato AAAA-MM-DD.
	 */
	public static String convertFechaSQL(String fecha) {
		String sqlf = null;
		if (fecha != null) {
			// Parts are swapped without padding or checking, so a one-digit day or month stays one
			// digit. Any count other than three parts, or null input, returns null.
			String f[] = fecha.split("/");
			if (f.length == 3) {
				sqlf = f[2] + "-" + f[1] + "-" + f[0];
			}
		}
		return sqlf;
	}

	/**
	 * Formatear la cadena de una fecha en formato
	 * <code>yyyy-MM-dd</code>
	 * 
	 * @param dateString
	 * @return Fecha formato <code>dd/MM/yyyy</code>
	 */
	public static String strFecha(String dateString) {
		return convertirFecha(dateString, "yyyy-MM-dd", "dd/MM/yyyy");
	}

	/**
	 * Convertir la fecha a un formato deseado
	 * 
	 * @param dateString
	 * @param formatoEntrada El formato que se considera la entrada de la fecha
	 * @param formatoSalida  El formato resultado de la fecha deseado.
	 * @return Fecha con el formato
	 */
	public static String convertirFecha(String dateString, String formatoEntrada, String formatoSalida) {
		String fecha = null;
		SimpleDateFormat sdf = new SimpleDateFormat(formatoEntrada);
		SimpleDateFormat formato = new SimpleDateFormat(formatoSalida);
		try {
			// A parse failure prints the trace and returns null. SimpleDateFormat is lenient by
			// default, so out-of-range fields roll over instead of failing.
			Date date = sdf.parse(dateString);
			fecha = formato.format(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return fecha;
	}

}
