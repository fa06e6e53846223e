/*
 * Holds final references to four views of one layout, two TextViews, an EditText and a
 * RecyclerView, which a subclass finds and passes to the constructor; nothing here reads or writes
 * view content.
 */
package com.norvolia.jinridaysm.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class XjActivityAddClassifyBinding extends ViewDataBinding {
  @NonNull public final TextView zsAnSave;
  @NonNull public final TextView zsBack;
  @NonNull public final EditText zsEtTitle;
  @NonNull public final RecyclerView zsRecyc;

  protected XjActivityAddClassifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView zsAnSave, TextView zsBack, EditText zsEtTitle, RecyclerView zsRecyc) {
    // The base class is set up first, then each final field is assigned exactly once from the
    // parameter of the same name.
    super(_bindingComponent, _root, _localFieldCount);
    this.zsAnSave = zsAnSave;
    this.zsBack = zsBack;
    this.zsEtTitle = zsEtTitle;
    this.zsRecyc = zsRecyc;
  }
}
