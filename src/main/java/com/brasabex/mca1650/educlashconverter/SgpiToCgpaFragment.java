/*
 * Converts up to six semester SGPI values into a percentage for each semester and an averaged
 * CGPA. A text watcher on each semester field parses its text on every change into the matching s
 * field and fills that semester's label, and the calculate button reads those fields rather than
 * the text boxes. On a click, txValidate rejects an all-empty form, countSemesters counts the
 * nonzero semesters into the shared cnt, and the CGPA is their sum divided by that count.
 * Semesters left empty or below 1 add 0 to the sum and are not counted, so they do not pull the
 * average down.
 */
package com.brasabex.mca1650.educlashconverter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;

public class SgpiToCgpaFragment extends Fragment {
    View v;
    EditText txSem1,txSem2,txSem3,txSem4,txSem5,txSem6;
    Button btnCalc;
    TextView lblDisp,lblSem1,lblSem2,lblSem3,lblSem4,lblSem5,lblSem6;
    /**
     * This field is static, so every instance of this fragment shares it. Creating the view
     * again does not reset it.
     */
    private static int cnt=0;
    /**
     * s1 to s6 hold each semester's SGPI, 0 while its field is empty or below 1, and belong to
     * this instance, so a new screen starts with none. countSemesters treats a value of 0 as a
     * semester that was not entered.
     */
    private double mul,div,s1=0.0,s2=0.0,s3=0.0,s4=0.0,s5=0.0,s6=0.0;
    /**
     * Same ".##" pattern as the other converter: up to two fraction digits with trailing zeros
     * dropped, so 72.50 prints as "72.5".
     */
    private static DecimalFormat df2 = new DecimalFormat(".##");
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated without attaching it to container, and returning it lets the
        // fragment's host attach it.
        v=inflater.inflate(R.layout.frag_sgpi_to_cgpa,container,false);
        txSem1=(EditText)v.findViewById(R.id.txSem1);
        txSem1.requestFocus();
        txSem2=(EditText)v.findViewById(R.id.txSem2);
        txSem3=(EditText)v.findViewById(R.id.txSem3);
        txSem4=(EditText)v.findViewById(R.id.txSem4);
        txSem5=(EditText)v.findViewById(R.id.txSem5);
        txSem6=(EditText)v.findViewById(R.id.txSem6);
        btnCalc=(Button)v.findViewById(R.id.btnCalc);
        lblDisp=(TextView)v.findViewById(R.id.lblDisp);
        lblSem1=(TextView)v.findViewById(R.id.lblSem1);
        lblSem2=(TextView)v.findViewById(R.id.lblSem2);
        lblSem3=(TextView)v.findViewById(R.id.lblSem3);
        lblSem4=(TextView)v.findViewById(R.id.lblSem4);
        lblSem5=(TextView)v.findViewById(R.id.lblSem5);
        lblSem6=(TextView)v.findViewById(R.id.lblSem6);
        // Each of the six watchers follows the same three cases for its own field, s field and
        // label. Only onTextChanged does any work, and it reads the field's current text rather
        // than the callback arguments.
        txSem1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Clearing the field, or a lone "." with no digits yet, sets s1 back to 0, so
                // countSemesters stops counting this semester.
                if(txSem1.getText().toString().equals("")||txSem1.getText().toString().equals(".")){
                    s1=0;
                    lblSem1.setText("");
                }
                else if(Double.parseDouble(txSem1.getText().toString())<1){
                    s1=0;
                    lblSem1.setText("");
                }
                else {
                    // Example: typing 8.25 stores s1 = 8.25 and shows (8.25 - 0.75) * 10 = 75,
                    // printed as "Percentage:75".
                    s1 = Double.parseDouble(txSem1.getText().toString());
                    lblSem1.setText("Percentage:" + df2.format(sgpiToPercentage(s1)));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        txSem2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // s2 tracks the field's latest content after each edit, under the same rules as
                // the first semester.
                if(txSem2.getText().toString().equals("")||txSem2.getText().toString().equals(".")){
                    s2=0;
                    lblSem2.setText("");
                }
                else if(Double.parseDouble(txSem2.getText().toString())<1){
                    s2=0;
                    lblSem2.setText("");
                }
                else {
                    s2 = Double.parseDouble(txSem2.getText().toString());
                    lblSem2.setText("Percentage:" + df2.format(sgpiToPercentage(s2)));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        txSem3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if(txSem3.getText().toString().equals("")||txSem3.getText().toString().equals(".")){
                    s3=0;
                    lblSem3.setText("");
                }
                else if(Double.parseDouble(txSem3.getText().toString())<1){
                    s3=0;
                    lblSem3.setText("");
                }
                else {
                    s3 = Double.parseDouble(txSem3.getText().toString());
                    lblSem3.setText("Percentage:" + df2.format(sgpiToPercentage(s3)));
                }
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        txSem4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if(txSem4.getText().toString().equals("")||txSem4.getText().toString().equals(".")){
                    s4=0;
                    lblSem4.setText("");
                }
                else if(Double.parseDouble(txSem4.getText().toString())<1){
                    s4=0;
                    lblSem4.setText("");
                }
                else {
                    s4 = Double.parseDouble(txSem4.getText().toString());
                    lblSem4.setText("Percentage:" + df2.format(sgpiToPercentage(s4)));
                }
            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        txSem5.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if(txSem5.getText().toString().equals("")||txSem5.getText().toString().equals(".")){
                    s5=0;
                    lblSem5.setText("");
                }
                else if(Double.parseDouble(txSem5.getText().toString())<1){
                    s5=0;
                    lblSem5.setText("");
                }
                else {
                    s5 = Double.parseDouble(txSem5.getText().toString());
                    lblSem5.setText("Percentage:" + df2.format(sgpiToPercentage(s5)));
                }
            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // This sixth watcher is the last. Editing any field updates only its own s field and
        // label, never lblDisp, so a CGPA already shown stays until the button is pressed again.
        txSem6.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if(txSem6.getText().toString().equals("")||txSem6.getText().toString().equals(".")){
                    s6=0;
                    lblSem6.setText("");
                }
                else if(Double.parseDouble(txSem6.getText().toString())<1){
                    s6=0;
                    lblSem6.setText("");
                }
                else {
                    // The parsed value is stored only once it is at least 1, the same cutoff the
                    // other five watchers use.
                    s6 = Double.parseDouble(txSem6.getText().toString());
                    lblSem6.setText("Percentage:" + df2.format(sgpiToPercentage(s6)));
                }
            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //For Formula
        //(percentage/10)+0.75)=SGPI

        btnCalc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // txValidate only rules out the case where all six fields are empty, so a field
                // holding "." or 0.5 still passes, which is why cnt is checked next.
                if(txValidate()){
                    // countSemesters adds to cnt rather than setting it, so cnt must be 0 before
                    // this call.
                    countSemesters();
                    // Every field with text holds a value below 1 or a lone ".".
                    if(cnt==0){
                        Toast.makeText(getActivity(), "Enter Semester SGPI", Toast.LENGTH_SHORT).show();
                        lblDisp.setText("");
                        return;
                    }
                    // Uncounted semesters hold 0, so the sum covers only the counted ones. For
                    // example, s1 = 8 and s2 = 7 with the rest empty give cnt = 2 and 15 / 2 =
                    // 7.5, shown as "CGPA: 7.5".
                    double cgpa=(s1+s2+s3+s4+s5+s6)/cnt;
                    lblDisp.setText("CGPA: "+df2.format(cgpa));
                    // Resetting after the result is shown readies cnt for the next click. The cnt
                    // == 0 branch returns without this step because cnt is already 0 there.
                    cnt=0;
                }
                else{
                    // Reached only when all six fields are empty, and the CGPA label is cleared so
                    // no earlier result is left showing.
                    Toast.makeText(getActivity(), "Enter Semester SGPI", Toast.LENGTH_SHORT).show();
                    lblDisp.setText("");
                }
            }
        });
        return v;
    } //End of Oncreate

    /**
     * Inverse of the formula noted above: a percentage is (SGPI - 0.75) * 10, so an SGPI of 1, the
     * smallest the watchers keep, gives 2.5.
     */
    private double sgpiToPercentage(double val){
        return (val-0.75)*10;
    }

    /**
     * Adds one for each semester whose value is nonzero, giving 0 to 6. Because the watchers store
     * 0 for empty or sub-1 input, those semesters are not counted.
     */
    private void countSemesters(){
        if(s1!=0)
            cnt++;
        if(s2!=0)
            cnt++;
        if(s3!=0)
            cnt++;
        if(s4!=0)
            cnt++;
        if(s5!=0)
            cnt++;
        if(s6!=0)
            cnt++;
    }

    /**
     * Returns false only when all six fields are empty strings, and any other text, including a
     * lone ".", makes it return true.
     */
    private boolean txValidate(){

        if(txSem1.getText().toString().equals("")&&txSem2.getText().toString().equals("")&&
                txSem3.getText().toString().equals("")&&txSem4.getText().toString().equals("")&&
                txSem5.getText().toString().equals("")&&txSem6.getText().toString().equals("")){
            return false;
        }
        return true;
    }
}
