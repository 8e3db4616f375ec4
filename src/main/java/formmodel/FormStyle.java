package formmodel;

/** How the form draws its cells: rounded cells, or an Excel-like grid. */
public enum FormStyle {
    Normal, Excel
}
