/*
 * Builds one of four dialog layouts chosen by type and wires the two given click listeners to that
 * layout's buttons. Types 1 to 3 share one layout and hide the sections they don't use, while type
 * 0 uses its own single-button layout. Layouts and listeners are attached in onCreate, when the
 * dialog is first shown. A type outside 0 to 3 sets no content view at all.
 */
package com.quanetia.fishing;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.fishingclassic.outdoorlite.sport.R;

public final class GameDialog extends Dialog {
	/**
	 * Selects the layout and buttons in onCreate; see the branches there.
	 */
	int type;
	android.view.View.OnClickListener firstListener;
	android.view.View.OnClickListener secondListener;

	public GameDialog(Context context, int type,
			View.OnClickListener primaryListener,
			View.OnClickListener secondaryListener) {
		super(context, R.style.myDialogTheme);
		this.type = type;
		this.firstListener = primaryListener;
		this.secondListener = secondaryListener;
	}

	protected final void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		
		// Type 0 has only a next button, so secondListener is never used and may be null.
		if(type == 0){
			setContentView(R.layout.mydialog_next_dlg);
			findViewById(R.id.next_button).setOnClickListener(firstListener);
		}else if(type == 1){
			// Type 1 keeps the resume and exit pair and hides the yes/no and yu_pao sections.
			setContentView(R.layout.mydialog_dlg);
			findViewById(R.id.yes_no).setVisibility(View.GONE);
			findViewById(R.id.yu_pao_dialog).setVisibility(View.GONE);
			findViewById(R.id.resume_button).setOnClickListener(firstListener);
			findViewById(R.id.exit_button).setOnClickListener(secondListener);
		}else if(type == 2){
			// Type 2 keeps the yes and no pair, which the exit prompt uses with firstListener as
			// yes.
			setContentView(R.layout.mydialog_dlg);
			findViewById(R.id.exit_resume).setVisibility(View.GONE);
			findViewById(R.id.yu_pao_dialog).setVisibility(View.GONE);
			findViewById(R.id.yes_button).setOnClickListener(firstListener);
			findViewById(R.id.no_button).setOnClickListener(secondListener);
		}else if(type == 3){
			// Type 3 keeps only the yu_pao button, wired to firstListener.
			setContentView(R.layout.mydialog_dlg);
			findViewById(R.id.exit_resume).setVisibility(View.GONE);
			findViewById(R.id.yes_no).setVisibility(View.GONE);
			findViewById(R.id.yu_pao_button).setOnClickListener(firstListener);
		}
	}
}
