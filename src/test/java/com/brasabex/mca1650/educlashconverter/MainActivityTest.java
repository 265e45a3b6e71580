/*
 * Drives MainActivity under Robolectric from its launch intent and checks both converters only
 * through their views, by typing into fields, clicking buttons and reading result labels and the
 * latest toast. The helpers set inputs and return label text, and view and text look up ids on the
 * current activity, so every test relies on launch having run first.
 */
package com.brasabex.mca1650.educlashconverter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Each test starts MainActivity as the launcher does and works both converters through their
 * views.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * These are parallel arrays: the field at index i previews into the label at the same index,
     * and calcCgpa fills the fields in this order.
     */
    private static final int[] SEM_FIELDS = {R.id.txSem1, R.id.txSem2, R.id.txSem3, R.id.txSem4, R.id.txSem5, R.id.txSem6};
    private static final int[] SEM_LABELS = {R.id.lblSem1, R.id.lblSem2, R.id.lblSem3, R.id.lblSem4, R.id.lblSem5, R.id.lblSem6};

    private Activity activity;

    @Before
    public void launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Fails at once if the package's launcher intent does not resolve to MainActivity.
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // setup runs the activity through create, start and resume, so both fragments' views can
        // be found by id.
        activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private String convertCgpa(String cgpa) {
        this.<EditText>view(R.id.txCgpa).setText(cgpa);
        view(R.id.btnCalcCgpa).performClick();
        return text(R.id.lblDispCgpa);
    }

    /**
     * Expects exactly six values, one per semester field; fewer would throw on the array index,
     * and an empty string leaves that semester blank.
     */
    private String calcCgpa(String... sgpi) {
        for (int i = 0; i < SEM_FIELDS.length; i++) {
            this.<EditText>view(SEM_FIELDS[i]).setText(sgpi[i]);
        }
        view(R.id.btnCalc).performClick();
        return text(R.id.lblDisp);
    }

    @Test
    public void cgpaToPercentage() {
        assertEquals("Percentage:67.8", convertCgpa("8"));
        assertEquals("", convertCgpa(""));
        assertEquals("Enter CGPA", ShadowToast.getTextOfLatestToast());
        // Puts a result back on the label, so the next empty result shows that bad input clears
        // the label instead of leaving it unchanged.
        convertCgpa("8");
        assertEquals("", convertCgpa("."));
    }

    @Test
    public void cgpaOutsideOneToElevenIsRejected() {
        assertEquals("Percentage:18.1", convertCgpa("1"));
        assertEquals("Percentage:89.1", convertCgpa("11"));
        assertEquals("", convertCgpa("0.9"));
        assertEquals("Enter a valid value for CGPA", ShadowToast.getTextOfLatestToast());
        convertCgpa("8");
        assertEquals("", convertCgpa("11.1"));
    }

    @Test
    public void semesterPreviewFollowsEachField() {
        for (int i = 0; i < SEM_FIELDS.length; i++) {
            EditText field = view(SEM_FIELDS[i]);
            field.setText("8");
            // The live preview for 8 reads 72.5, unlike the 67.8 the CGPA converter shows for the
            // same number.
            assertEquals("Percentage:72.5", text(SEM_LABELS[i]));
            field.setText(".");
            assertEquals("", text(SEM_LABELS[i]));
            field.setText("0.5");
            assertEquals("", text(SEM_LABELS[i]));
            field.setText("8");
            field.setText("");
            assertEquals("", text(SEM_LABELS[i]));
        }
    }

    @Test
    public void sgpiToCgpa() {
        assertEquals("CGPA: 7.5", calcCgpa("7", "8", "", "", "", ""));
        launch();
        // Only semester 1 is typed: calcCgpa would set the others too, and their watchers would
        // clear any value left from the first screen.
        this.<EditText>view(R.id.txSem1).setText("9");
        view(R.id.btnCalc).performClick();
        assertEquals("CGPA: 9.0", text(R.id.lblDisp));
        assertEquals("", calcCgpa("", "", "", "", "", ""));
        assertEquals("Enter Semester SGPI", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cgpaAveragesEverySemesterAndCountsFromZeroAtEachPress() {
        // Six values summing to 45 average to 7.5, and pressing again must give the same result,
        // not a count carried over from the first press.
        assertEquals("CGPA: 7.5", calcCgpa("5", "6", "7", "8", "9", "10"));
        view(R.id.btnCalc).performClick();
        assertEquals("CGPA: 7.5", text(R.id.lblDisp));
    }

    @SuppressWarnings("unchecked")
    private <T extends TextView> T view(int id) {
        return (T) activity.findViewById(id);
    }

    private String text(int id) {
        return view(id).getText().toString();
    }
}
