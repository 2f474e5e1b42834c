package ru.quadevo.kingscupviking.adapters;

/**
 * Hands a list's tapped element, or the one whose delete button was tapped, to its screen.
 */
public interface AdapterCallback {
    <T> void onElementClicked(T element);

    <T> void onElementDeleteClicked(T element);
}
