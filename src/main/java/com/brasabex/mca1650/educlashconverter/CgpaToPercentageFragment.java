/*
 * Turns a CGPA typed by the user into a percentage when the button is pressed. The result goes to
 * a label, and a toast appears instead when the input is empty or outside 1 to 11. All the work
 * happens in the click listener that onCreateView sets up.
 */
package com.brasabex.mca1650.educlashconverter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;

public class CgpaToPercentageFragment extends Fragment {
    View v;
    EditText txCgpa;
    Button btnCalc;
    TextView lblDisp;
    /**
     * Pattern ".##" prints at most two fraction digits and drops trailing zeros, so 67.80 shows as
     * 67.8.
     */
    private static DecimalFormat df2 = new DecimalFormat(".##");
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        v=inflater.inflate(R.layout.frag_cgpa_to_percentage,container,false);

        txCgpa=(EditText)v.findViewById(R.id.txCgpa);
        btnCalc=(Button)v.findViewById(R.id.btnCalcCgpa);
        lblDisp=(TextView)v.findViewById(R.id.lblDispCgpa);

        btnCalc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input, or a lone "." with no digits, clears any earlier result instead of
                // being parsed.
                if(txCgpa.getText().toString().equals("")||txCgpa.getText().toString().equals(".")){
                    Toast.makeText(getActivity(), "Enter CGPA", Toast.LENGTH_SHORT).show();
                    lblDisp.setText("");
                }
                else {
                    double val = Double.parseDouble(txCgpa.getText().toString());
                    // Both bounds are inclusive, and a rejected value also clears the label so no
                    // stale percentage stays on screen.
                    if(!(val>=1&&val<=11)){
                        Toast.makeText(getActivity(), "Enter a valid value for CGPA", Toast.LENGTH_SHORT).show();
                        lblDisp.setText("");
                        return;
                    }
                    // Linear mapping: a CGPA of 8 gives 7.1 * 8 + 11 = 67.8, shown as
                    // "Percentage:67.8".
                    double res = (7.1 * val) + 11;
                    lblDisp.setText("Percentage:" + df2.format(res));
                }
            }
        });
        return v;
    }
}
