/**
 * Reads an integer-coefficient polynomial either from a formula such as 3*x^2-4*x+1 or from a
 * character-coded string, and stores it as coefficient/power pairs together with its derivative.
 * Both parsers fill polinomas, ilgis and iilgis, then call optimizeFormula and execDiff in that
 * order, because execDiff reads the pairs after optimizeFormula has sorted them. func and dfunc
 * evaluate from the pairs, ofunc evaluates from the dense arrays, and rodom and irodom render the
 * pairs as text.
 */
class polim  {

/**
 * Flat pairs: each coefficient sits at an even index and its power at the next index.
 */
private int polinomas[];
/**
 * Derivative pairs in the same layout, with power-zero terms dropped.
 */
private int joisvestine[];
/**
 * Indexed by power; coefficients of repeated powers are summed here.
 */
private int koeficientai[];
/**
 * Entry i holds the derivative's coefficient of x^i.
 */
private int ikoeficientai[];

/**
 * Length of polinomas, which is twice the term count.
 */
private int ilgis;
/**
 * Length of joisvestine: ilgis minus two for each power-zero term.
 */
private int iilgis;





	/**
	 * A string with none of the four operator characters goes to the character-coded parser.
	 */
	public polim(String e) {
		int f;
		f=e.indexOf("*");
		if(f<0) {
			f=e.indexOf("^");
		} if(f<0) {
			f=e.indexOf("+");
		} if(f<0) {
			f=e.indexOf("-");
		}
		if (f<0) {
			execStr(e);
		} else {
			execFormula(e);
		}
	}

	public void sortBubble()
	{
		boolean flag = true;
		int temp;
		int temp1;

		while ( flag )
		{
			flag= false;
			// Steps over the power slots and swaps whole pairs, so after the loop powers fall from
			// left to right.
			for( int j=1;  j < polinomas.length - 2; j+=2 ) {
				if ( polinomas[ j ] < polinomas[ j + 2] ) {
					temp = polinomas[ j ];
					temp1 = polinomas[ j - 1 ];
					polinomas[ j ] = polinomas[ j + 2 ];
					polinomas[j + 2] = temp;
					polinomas[ j - 1 ] = polinomas[ j + 1];
					polinomas[j + 1] = temp1;
					flag = true;
				} 
			} 
		} 
	} 

	public void optimizeFormula() {
		sortBubble();
		// After sorting, index 1 holds the highest power, which sets the size of the dense arrays.
		int max = polinomas[1];
		koeficientai = new int[max+1];
		ikoeficientai = new int[max+1];

		for (int i=0;i<(max+1);i++) {
			koeficientai[i]=0;
			ikoeficientai[i]=0;
		}

		
		for (int i=0;i<polinomas.length;i+=2) {
			koeficientai[polinomas[i+1]]+=polinomas[i];		
		}

		// For 3x^2-4x+1, koeficientai is [1,-4,3], so ikoeficientai becomes [-4,6], which is 6x-4.
		for (int i=0;i<(max);i++) {
			if(koeficientai[i+1]!=0) {
				ikoeficientai[i]=koeficientai[i+1]*(i+1);		
			} 
		}
	} 

	/**
	 * Uses Horner's scheme on both dense arrays and returns f(Xo)/f'(Xo). It returns zero when f
	 * is zero and null when only f' is zero.
	 */
	public Complex ofunc(Complex Xo) {
		int i = (polinomas[1]);
		Complex sumCOEFZ = new Complex(koeficientai[i],0);
		Complex sumCOEFN = new Complex(ikoeficientai[i],0);

		for (--i;i>=0;i--) {
			if(sumCOEFZ.mod()!=0) {
				sumCOEFZ = sumCOEFZ.times(Xo);
			}
			if(koeficientai[i]!=0) {
				sumCOEFZ = sumCOEFZ.plus(new Complex(koeficientai[i],0));
			}

			if(sumCOEFN.mod()!=0) {
				sumCOEFN = sumCOEFN.times(Xo);
			}
			if(ikoeficientai[i]!=0) {
				sumCOEFN = sumCOEFN.plus(new Complex(ikoeficientai[i],0));
			}
		}
		if(sumCOEFZ.mod()==0) 
			return new Complex(0,0);
	

		if(sumCOEFN.mod()!=0) {
			return sumCOEFZ.div(sumCOEFN);
		}
		return null;
	}

	public void execFormula (String e) {
		// prefixtp is the sign found before the next term, cursign the sign of the current one
		int prefixtp=1; 
		int cursign=1;
		// A leading sign adds no term of its own because the count below already includes it.
		if (e.startsWith("-") || e.startsWith("+")) {
			ilgis = 0;
			if (e.startsWith("-")) {
				prefixtp=-1; 
				cursign=-1;
			}
		} else {
			ilgis = 2;
		}
		for(int i=0; i<e.length(); i++) {
			String nr = e.substring(i, i+1);
			if (nr.equals("+") ) {
				ilgis+=2;
			} else if (nr.equals("-") ) {
				ilgis+=2;
			}
		}

		polinomas = new int[ilgis];
		int index=0;
		// off counts the terms of power zero, which have no derivative slots
		int off=0;

		for(int i=0; i<e.length(); ) {
			int str_end_tmp = e.indexOf("+",i);
			int str_endB_tmp = e.indexOf("-",i);
			// Takes the nearer of the next '+' or '-' as the end of the term, and records that
			// sign for the following term.
			if (str_end_tmp > str_endB_tmp) {
				if(str_endB_tmp !=-1) {
					str_end_tmp = str_endB_tmp;
					prefixtp = -1;
				} else {
					prefixtp = 1;
				}
			} else {
				if(str_end_tmp !=-1) {
					prefixtp = 1;
				} else if(str_endB_tmp != str_end_tmp) {
					prefixtp = -1;
					str_end_tmp = str_endB_tmp;
				} else {
					str_end_tmp = e.length();
				}
			}
			int str_end=0;
			int str_srt=0;
			int coefficient=0;
			int power=0;
			// Skips the empty text in front of a leading sign.
			if(i!=str_end_tmp) {
				String nrText = e.substring(i, str_end_tmp); 

				if(nrText.indexOf("*x^")!=-1) {
					str_end = nrText.indexOf("*x^");
					coefficient = cursign * Integer.parseInt(nrText.substring(0,str_end));
					str_srt = nrText.lastIndexOf("*x^")+3;
					power = Integer.parseInt(nrText.substring(str_srt)); 
				} else if (nrText.indexOf("x^")!=-1) {
					str_end = nrText.indexOf("x^");
					coefficient = cursign * 1;
					str_srt = nrText.lastIndexOf("x^")+2;
					power = Integer.parseInt(nrText.substring(str_srt)); 
				} else if (nrText.indexOf("*x")!=-1) {
					str_end = nrText.indexOf("*x");
					coefficient = cursign * Integer.parseInt(nrText.substring(0,str_end));
					power = 1; 
				} else if (nrText.indexOf("x")!=-1) {
					str_end = nrText.indexOf("x");
					coefficient = cursign * 1;
					power = 1; 
				} else {
					coefficient = cursign * Integer.parseInt(nrText);
					power = 0; 
				}
				// The sign found now belongs to the next term.
				cursign=prefixtp;
				polinomas[index]=coefficient;
				polinomas[index+1]=power;
				if(power==0) {
					off++;
				}
				index+=2;
			}
			i=str_end_tmp+1;
			iilgis = ilgis-2*off;
		}	
		optimizeFormula();
		execDiff();
	}

	public void execStr(String e) {
		int gale=0;
		int off=0;
		int olength=0; 

		olength=e.length();
		iilgis=olength;
		ilgis=olength;
		// An odd length leaves a final coefficient with no power, so a power 0 is added to pad it.
		if(olength%2==1) {
			ilgis++;
			gale=1;
			iilgis--;
		}
		polinomas = new int[ilgis];
		// each character holds a value relative to 'm' (109); odd positions are powers
		for (int i=0;i<ilgis-gale;i++){
			polinomas[i]=(e.charAt(i)-109);
			if(i%2==1)
				polinomas[i]=Math.abs(polinomas[i]);
			if((i%2==1) && (polinomas[i]==0)) {
				off++;
			}
		}
		if(gale==1) {
			polinomas[ilgis-1]=0;
		}
		iilgis=iilgis-(2*(off));
		optimizeFormula();
		execDiff();
	}

	public void execDiff() {
		int off=0;
		joisvestine = new int [(iilgis)];
		for (int i=0;i<(ilgis);i+=2){
			if (this.polinomas[i+1]!=0){
				// For example, the pair (3,2) becomes (6,1); off shifts later pairs left over the
				// gaps left by constants.
				joisvestine[i-off] = polinomas[i]*polinomas[i+1];
				joisvestine[i+1-off] = polinomas[i+1]-1;		
			} else {
				off+=2;
			}
		}
	}

	/**
	 * Every term is written as sign, coefficient, *x^ and power, constants included.
	 */
	public String rodom() {
		String str="";
		for(int i=0;i<ilgis;i+=1) {
			if(i%2==0) {
				if(polinomas[i]>=0) {
					str+="+"+polinomas[i]+"*x^"+polinomas[i+1];
				} else {
					str+=polinomas[i]+"*x^"+polinomas[i+1];
				}
			}
		}
		return str;
	}

	public String irodom() {
		String str="";
		for(int i=0;i<iilgis;i+=1) {
			if(i%2==0) {
				if(joisvestine[i]>=0) {
					str+="+"+joisvestine[i]+"*x^"+joisvestine[i+1];
				} else {
					str+=joisvestine[i]+"*x^"+joisvestine[i+1];
				}
			}
		}
		return str;
	}

	/**
	 * Adds each pair's coefficient times Xo.degree(power); dfunc does the same over the derivative
	 * pairs.
	 */
	public Complex func(Complex Xo) {
		Complex sum = new Complex(0,0);
		for (int i=0;i<ilgis;i+=2){
			sum = sum.plus((Xo.degree(polinomas[i+1])).times(new Complex(polinomas[i],0)));
		}
		return sum;
	}

	public Complex dfunc(Complex Xo) {
		Complex sum = new Complex(0,0);
		for (int i=0;i<iilgis;i+=2){
			sum = sum.plus((Xo.degree(joisvestine[i+1])).times(new Complex(joisvestine[i],0)));
		}
		return sum;
	}
		
}
