package com.fenteno.surahkahf.ui.setting;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.format.DateFormat;
import android.widget.TimePicker;

import com.fenteno.surahkahf.ui.activity.DashActivity;

import java.util.Calendar;

/**
 * Picks the daily reminder's time. The chosen time is scheduled through DashActivity, then the
 * target fragment gets resultCode 1 so it shows the new time.
 */
public class TimePickerFragment extends DialogFragment implements TimePickerDialog.OnTimeSetListener {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar calendar = Calendar.getInstance();
        return new TimePickerDialog(getActivity(), this, calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE), DateFormat.is24HourFormat(getActivity()));
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        ((DashActivity) getActivity()).onTimeSet(hourOfDay, minute);
        getTargetFragment().onActivityResult(getTargetRequestCode(), 1, null);
    }
}
