/*
 * Dialog that asks for an ayah number and reports the answer to the fragment that opened it.
 * newInstance stores the upper bound, onCreateView shows it as a range hint, and each button
 * returns a result code through the target fragment's onActivityResult before the dialog closes.
 * The caller must set a target fragment and request code for results to arrive.
 */
package com.fenteno.surahkahf.ui.surahlearn;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenteno.surahkahf.R;
import com.fenteno.surahkahf.util.Contstant;

public class GotoSurahDialog extends DialogFragment {

  @BindView(R.id.edt_line_num)
  EditText editTextLineNum;

  private static final String SIZE = "size";

  /**
   * Stores size minus one as a string; for example, size 111 gives a hint ending in "1 to 110".
   */
  public static GotoSurahDialog newInstance(int size) {
    Bundle bundle = new Bundle();
    bundle.putString(SIZE, String.valueOf(size - 1));
    GotoSurahDialog dialogFragment = new GotoSurahDialog();
    dialogFragment.setArguments(bundle);
    return dialogFragment;
  }

  @Override
  @Nullable public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.dialog_got_to, container, false);

    // Binding must come before the hint is set, since editTextLineNum is null until then.
    ButterKnife.bind(this,view);
    editTextLineNum.setHint(getString(R.string.value_btw)+" 1"+ " to "+getArguments().getString(SIZE));
    return view;
  }

  /**
   * button1 returns result 100 with the typed text under AYAH_NUMBER, unchecked and possibly empty.
   * button2 returns 101.
   */
  @OnClick({R.id.button1,R.id.button2})
 public void dialogButtonclick(View v) {
   switch (v.getId ()) {
     case R.id.button1:
       Intent intent = new Intent ( );
       intent.putExtra ( Contstant.AYAH_NUMBER ,editTextLineNum.getText ( ).toString () );
       // getTargetFragment returns null unless the caller used setTargetFragment, so both buttons
       // depend on that setup.
       getTargetFragment ( )
           .onActivityResult ( getTargetRequestCode ( ) , 100 , intent );
       dismiss ( );
       break;
     case R.id.button2:
       getTargetFragment ( )
           .onActivityResult ( getTargetRequestCode ( ) , 101 , getActivity ( ).getIntent ( ) );
       dismiss ( );
       break;
   }
 }
}
