/*
 * Holds the caller's list itself rather than a copy, so the owning screen changes that list and
 * then notifies the adapter. Each row is a language_item layout whose languageName text is set on
 * bind.
 */
package ru.quadevo.kingscupviking.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ru.quadevo.kingscupviking.R;
import ru.quadevo.kingscupviking.entities.Language;

/**
 * Shows each language by its name; a tap hands that language to the callback.
 */
public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.LanguageHolder> {
    private final List<Language> languages;
    private final AdapterCallback callback;

    public LanguageAdapter(List<Language> languages, AdapterCallback callback) {
        this.languages = languages;
        this.callback = callback;
    }

    @NonNull
    @Override
    public LanguageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return new LanguageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.language_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LanguageHolder holder, int position) {
        Language language = languages.get(position);
        holder.name.setText(language.getName());
        // The listener is replaced on every bind and captures this position's Language, so a
        // recycled row reports the language it now shows, not an earlier one.
        holder.itemView.setOnClickListener(v -> callback.onElementClicked(language));
    }

    @Override
    public int getItemCount() {
        return languages.size();
    }

    static class LanguageHolder extends RecyclerView.ViewHolder {
        final TextView name;

        LanguageHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.languageName);
        }
    }
}
