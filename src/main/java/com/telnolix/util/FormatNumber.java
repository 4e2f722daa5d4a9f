package com.telnolix.util;

import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;

public class FormatNumber {
	
	private FormatNumber() {
	}
	
	/**
	 * Convertir el formato de numero a DOUBLE, ejemplo 13,20 a 13.20, 1.323,20 a
	 * 1323.20
	 * 
	 * @param number
	 * @return
	 */
	public static Double stringToDouble(String number) {
		// Null or unparseable input returns 0.0, never null.
		Double dou = 0D;
		if (number != null) {
			try {
				// Se reemplazan el separador de mil "."(punto)
				number = number.replace(".", "");
				// la coma "," por el punto "."
				number = number.replace(",", ".");

				dou = Double.parseDouble(number);

			} catch (NumberFormatException exc) {
				System.err.println("Error en el formato del numero [" + number + "]: " + exc.getMessage());
			}
		}

		return dou;
	}

	/**
	 * Generar un formato de número String
	 * 
	 * @param number Numero que se le dara formato
	 * @return number Retorna el numero en formato de string
	 */
	public static String doubleToString(Double number) {
		String numf = null;
		if (number != null) {
			try {
				// Formato de moneda; luego se conservan solo digitos, separadores y signo
				NumberFormat numberFormat = NumberFormat.getCurrencyInstance();

				String strNumberFormat = numberFormat.format(number);
				StringBuffer sb = new StringBuffer();
				int length = strNumberFormat.length();
				for (int i = 0; i < length; i++) {
					char ch = strNumberFormat.charAt(i);
					if (Character.isDigit(ch) || ch == '.' || ch == ',' || ch == '-') {
						sb.append(ch);
					} else if (ch == '(') {
						// negativo entre parentesis
						sb.append('-');
					}
				}
				numf = sb.toString();
			} catch (IllegalArgumentException exc) {
				System.err.println("Error en el formato del numero [" + number + "]: " + exc.getMessage());
			}
		}
		return numf;
	}

	/**
	 * Simbolo de la moneda
	 * 
	 * @return String Simbolo de la moneda
	 */
	public static String getSimbolCurrency() {

		// The default locale's currency symbol.
		DecimalFormatSymbols simbolos = DecimalFormatSymbols.getInstance();

		return simbolos.getCurrencySymbol();
	}

}
