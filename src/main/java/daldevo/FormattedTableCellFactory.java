/*
 * Builds table cells that show each item's toString text, or nothing for empty rows and null
 * items, and place that text by a chosen alignment. The alignment is read when call creates a
 * cell, so setAlignment affects only cells made after it.
 */
package daldevo;

import javafx.geometry.Pos;
import javafx.scene.control.TableCell;
import javafx.scene.control.TableColumn;
import javafx.scene.text.TextAlignment;
import javafx.util.Callback;

/**
 * Cell factory for table columns whose cells show their item's text with the alignment given by
 * setAlignment.
 */
public class FormattedTableCellFactory<S, T> implements Callback<TableColumn<S, T>, TableCell<S, T>> {

    private TextAlignment alignment = TextAlignment.LEFT;

    public void setAlignment(TextAlignment alignment) {
        this.alignment = alignment;
    }

    @Override
    public TableCell<S, T> call(TableColumn<S, T> column) {
        TableCell<S, T> cell = new TableCell<S, T>() {
            @Override
            protected void updateItem(T item, boolean empty) {
                super.updateItem(item, empty);
                // Cells are reused as rows scroll, so the text is cleared for empty or null items;
                // otherwise a reused cell would keep its former text.
                setText(empty || item == null ? null : item.toString());
            }
        };
        cell.setTextAlignment(alignment);
        // LEFT and JUSTIFY both fall to the default, CENTER_LEFT; every case is centred
        // vertically.
        switch (alignment) {
            case CENTER:
                cell.setAlignment(Pos.CENTER);
                break;
            case RIGHT:
                cell.setAlignment(Pos.CENTER_RIGHT);
                break;
            default:
                cell.setAlignment(Pos.CENTER_LEFT);
        }
        return cell;
    }
}
