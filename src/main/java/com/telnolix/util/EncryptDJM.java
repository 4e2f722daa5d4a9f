package com.telnolix.util;

/**
 * 
 * Clase que encripta un texto y permite comparar dos valores.
 * Admite ingresar un valor y comprar con un valor encriptado
 *
 */
public class EncryptDJM {
	
	private final char charDiv[] = {'!','#','$','%','&','=','>','<'};
	
	/**
	 * In strict mode the output is the code plus one random separator from charDiv, then random
	 * filler up to 26 characters in total.
	 */
	private boolean strict; //modo estricto: agrega un separador y relleno aleatorio al codigo

	/**
	 * clase que encripta un texto
	 * 
	 * {@link EncryptDJM}
	 */
	public EncryptDJM() {
		super();
		this.strict=false;
	} 
	
	/**
	 * clase que encripta un texto
	 * 
	 * {@link EncryptDJM}
	 * @param strict valor que habilita el modo estricto
	 */
	public EncryptDJM(final boolean strict) {
		super();
		this.strict = strict;
	} 
	
	/**
	 * Permite comparar realizar una comparacion
	 * booleana de dos texto, encriptado y sin encriptado
	 * 
	 * @param codeIntoUser texto sin enriptar con el cual realiza la comparacion
	 * @param encrypted texto encriptado con el cual realiza la comparacion
	 * @return true si ambos valores coinciden
	 */
	public boolean compareKeyCode(final String codeIntoUser, final String encrypted) {
		
		// The user's text is encoded with strict off, so it gets no random tail. strict is
		// restored before the stored value is read.
		boolean strict_aux = strict;
		strict =  false;
		String value1 = getValueEncrypted(codeIntoUser);
		strict = strict_aux;
		// In strict mode only the part before the first separator is compared. If none is found,
		// value0 is null and the result is false.
		String value0 = ((strict) ? getValue(encrypted):encrypted);
		boolean rtn=false;
		
		if(value0 != null && value1 != null)
			rtn = value0.equals(value1);
		return rtn;
	}

	/**
	 * retorna el codigo encriptado, la parte anterior al primer separador
	 * 
	 * @param pass texto encriptado en modo estricto
	 * @return codigo sin separador ni relleno, o null si no hay separador
	 */
	private String getValue(String pass) {
		
		// Codes contain only letters and the filler has no charDiv characters, so the first
		// separator found is the appended one.
		String value=null,ch=null; 
		for(int i=0;i<pass.length();i++) {
			for(char c : charDiv) {
				if(c == pass.charAt(i)) {
					ch = String.valueOf(c);
					break;
				}
			}
			if(ch != null)
				break;
		}
		if(ch != null && pass.indexOf(ch) != -1)
			value=pass.substring(0, pass.indexOf(ch));
		return value;
	}
	
	/**
	 * Permite encriptar un texto.
	 * 
	 * @param password texto a encriptar
	 * @return texto encriptado
	 */
	public String getValueEncrypted(final String password ) {
		
		StringBuilder code = new StringBuilder();
		// Bytes use the platform default charset, so codes for non-ASCII text depend on it.
		byte[] bpass = password.getBytes();
		byte[][] bits = new byte[bpass.length][8];

		for(int i=0;i<bpass.length;i++) {

			for(int j=0;j<8;j++)
				bits[i][j] = (byte) ((bpass[i] >> 8-(j+1)) & 0x1);
		}
		// sum[j] counts how many bytes have bit j set, with j 0 as the high bit. The code
		// therefore depends only on these counts, not on character order: "ab" and "ba" encode
		// alike.
		int sum[]=new int[8],
				count=0;
		for(int j=0;j<8;j++) {

			count =0;
			for(int i=0;i<bpass.length;i++)
				count += bits[i][j];
			sum[j]=count;
		}
		StringBuilder sb = new StringBuilder();
		// Counts are written in binary without padding, so their widths vary.
		for(int i=0;i<8;i++)
			sb.append(Integer.toBinaryString(sum[i]));
		String groupbit = sb.toString();
		byte bitsGroup[] = {0,0,0,0,0,0,0,0};
		int pos = 7, asciiValue=0;

		// Reads the bit string from the right in groups of 8 and emits one character per group,
		// plus a final one for the remainder. A length of 8 gives one character and 9 gives two. i
		// == -1 flushes the last group.
		for (int i = groupbit.length()-1; i >=-1; i--) {
			if(pos < 0 || i == -1) {
				// A weighted sum of at most 36, not a binary value. It is always below 65, so it
				// is shifted to 65..101, then 91..96 becomes 97..102: only A-Z and a-f. Example:
				// "A" (01000001) has weights 2 + 8 = 10, giving 'K'. An empty string gives "A".
				for(int j=1;j<=8;j++)
					asciiValue+= bitsGroup[j-1]*j;
				if (asciiValue <65) {
					asciiValue+=65;
					if(asciiValue >= 91 && asciiValue <=96)
						asciiValue+=6;
				}
				code.append((char)asciiValue);
				asciiValue=0;pos=7;
				bitsGroup[0]=bitsGroup[1]=bitsGroup[2]=bitsGroup[3]=bitsGroup[4]=bitsGroup[5]=bitsGroup[6]=bitsGroup[7]=0;
			}
			if(i >= 0)
				bitsGroup[pos] = Byte.parseByte(String.valueOf(groupbit.charAt(i)));
			pos--;
		}
		if(strict) {
			int len = code.length();
			code.append(getCharDiv());
			code.append(getRandomString(25-len));
		}
		
		return code.toString();
	}
	/**
	 * Retorna una cadena random
	 * @param length longitud de la cadena
	 * @return String
	 */
	private String getRandomString(int length) {
        String theAlphaNumericS;
        StringBuilder builder;
        theAlphaNumericS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ"
                + "abcdefghijklmnopqrstuvwxyz"
                + "0123456789"
                +"?/+";
        builder = new StringBuilder(length);
        for (int k = 0; k < length; k++) {
            int myindex = (int) (theAlphaNumericS.length() * Math.random());
            builder.append(theAlphaNumericS.charAt(myindex));
        }
        return builder.toString();
    }
	
	/**
	 * Retorna un caracter separador al azar
	 * @return char
	 */
	private char getCharDiv() {
		int max_val =charDiv.length;
		// Math.random is in [0,1), so the index is 0..7.
		int randomNum = (int)Math.floor(Math.random()*max_val);
		return charDiv[randomNum];
	}
	
	/**
	 * @return boolean
	 */
	public boolean isStrict() {
		return strict;
	}
	
	/**
	 * @param strict valor que habilita el modo estricto
	 */
	public void setStrict(boolean strict) {
		this.strict = strict;
	}
}
