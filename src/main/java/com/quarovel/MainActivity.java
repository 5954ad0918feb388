/*
 * Compares two tyre sizes chosen on spinners. Each set of three values becomes an overall diameter
 * in millimetres, both diameters are shown, and half their difference is shown as a signed
 * clearance change. onCreate binds the views, restores each spinner's saved position and attaches
 * one listener to all six spinners. Any selection change runs view_data, which redraws the whole
 * display and then saves all six positions, so the next launch starts from the last choice.
 */
package com.quarovel;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

public class MainActivity extends Activity {

	public TextView textView1;
	public TextView textView3;
	public TextView textView4;
	/**
	 * r1, s1 and h1 hold the first size, and rr2, ss2 and hh2 hold the second; onCreate binds them
	 * to spinner1 to spinner3, then spinner6, spinner4 and spinner5.
	 */
	public Spinner r1;
	public Spinner s1;
	public Spinner h1;
	public Spinner rr2;
	public Spinner ss2;
	public Spinner hh2;
	
	SharedPreferences sPref;

	/**
	 * The 25.4 factor treats r as inches, and the result is rounded to a whole millimetre.
	 */
	long calculate_diameter(int r,int s, int h) {
		long D = 0;
		double H;
		// The sidewall keeps its fraction of a millimetre, e.g. 205 * 55 / 100 gives 112.75.
		H = ((s * h) / 100.0);
		// Diameter is two sidewalls plus the rim in inches times 25.4; with a 16 rim that is 225.5 +
		// 406.4, rounded to 632.
		D = Math.round(H * 2 + 25.4 * r);
		return D;
	}

	void view_data() {
		// Every spinner item must read as a whole number, or parseInt throws
		// NumberFormatException.
		int s = Integer.parseInt(s1.getSelectedItem().toString());
		int h = Integer.parseInt(h1.getSelectedItem().toString());
		int r = Integer.parseInt(r1.getSelectedItem().toString());
		long D = calculate_diameter(r,s,h);

	    s = Integer.parseInt(ss2.getSelectedItem().toString());
	    h = Integer.parseInt(hh2.getSelectedItem().toString());
		r = Integer.parseInt(rr2.getSelectedItem().toString());
		long D2 = calculate_diameter(r,s,h);
		// Halved because clearance changes by the radius; Math.round takes the half millimetre up, so
		// a difference of 15 gives +8 and -5 gives -2.
		long result = Math.round((D2-D)/2.0);
		textView3.setText(getResources().getString(R.string.oldsize)+"  "+String.valueOf(D)+" mm");
		textView4.setText(getResources().getString(R.string.newsize)+"  "+String.valueOf(D2)+" mm");
		// Zero and positive results get an explicit plus sign; negative ones already carry their
		// minus from String.valueOf.
		if (result>=0) {textView1.setText(getResources().getString(R.string.clear)+" +"+String.valueOf(result)+"mm");	
		} else {textView1.setText(getResources().getString(R.string.clear)+" "+String.valueOf(result)+"mm");}
		// These keys must match the ones read in onCreate; commit writes synchronously before it
		// returns.
		sPref=getPreferences(MODE_PRIVATE);
		SharedPreferences.Editor ed = sPref.edit();
		ed.putInt("r1",r1.getSelectedItemPosition());
		ed.putInt("h1",h1.getSelectedItemPosition());
		ed.putInt("s1",s1.getSelectedItemPosition());
		ed.putInt("r2",rr2.getSelectedItemPosition());
		ed.putInt("h2",hh2.getSelectedItemPosition());
		ed.putInt("s2",ss2.getSelectedItemPosition());
		ed.commit();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		textView1 = (TextView) findViewById(R.id.textView1);
		textView3 = (TextView) findViewById(R.id.textView3);
		textView4 = (TextView) findViewById(R.id.textView4);
		r1 = (Spinner) findViewById(R.id.spinner1);
		s1 = (Spinner) findViewById(R.id.spinner2);
		h1 = (Spinner) findViewById(R.id.spinner3);
		rr2 = (Spinner) findViewById(R.id.spinner6);
		ss2 = (Spinner) findViewById(R.id.spinner4);
		hh2 = (Spinner) findViewById(R.id.spinner5);
		sPref=getPreferences(MODE_PRIVATE);
		// When a key is missing, the spinner starts at position 1, its second item.
		r1.setSelection(sPref.getInt("r1", 1));
		s1.setSelection(sPref.getInt("s1", 1));
		h1.setSelection(sPref.getInt("h1", 1));
		rr2.setSelection(sPref.getInt("r2", 1));
		ss2.setSelection(sPref.getInt("s2", 1));
		hh2.setSelection(sPref.getInt("h2", 1));
		// One listener serves all six spinners and recomputes both sizes whichever one changed; a
		// cleared selection does nothing.
		AdapterView.OnItemSelectedListener itemSelectedListener = new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				view_data();	
			}
			public void onNothingSelected(AdapterView<?> parent) {
			}
		};
		r1.setOnItemSelectedListener(itemSelectedListener);
		s1.setOnItemSelectedListener(itemSelectedListener);
		h1.setOnItemSelectedListener(itemSelectedListener);
		rr2.setOnItemSelectedListener(itemSelectedListener);
		hh2.setOnItemSelectedListener(itemSelectedListener);
		ss2.setOnItemSelectedListener(itemSelectedListener);
	}
}
