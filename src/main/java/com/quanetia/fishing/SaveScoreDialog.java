/*
 * Shows a score with save and no-save buttons. The constructor only stores the score and the two
 * listeners, and onCreate attaches them when the dialog is first created. What saving does is
 * decided entirely by the listeners; the dialog itself stores nothing.
 */
package com.quanetia.fishing;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fishingclassic.outdoorlite.sport.R;

public final class SaveScoreDialog extends Dialog
{
  Button noSaveButton;
  View.OnClickListener noSaveListener;
  View.OnClickListener saveListener;
  Button saveButton;
  int score;

  public SaveScoreDialog(Context context, int score, View.OnClickListener noSaveListener, View.OnClickListener saveListener)
  {
    super(context, R.style.myDialogTheme);
    this.noSaveListener = noSaveListener;
    this.saveListener = saveListener;
    this.score = score;
  }

  protected final void onCreate(Bundle bundle)
  {
    super.onCreate(bundle);
    // The layout must be set before the lookups below, or the button fields would be null and
    // setOnClickListener would throw.
    setContentView(R.layout.savemydialog_dlg);
    this.saveButton = findViewById(R.id.save_but);
    this.noSaveButton = findViewById(R.id.nosave_but);
    this.noSaveButton.setOnClickListener(this.noSaveListener);
    this.saveButton.setOnClickListener(this.saveListener);
    ((TextView)findViewById(R.id.yu_zhong)).setText(String.valueOf(this.score));
  }
}
