package app.reader.model

/** An entry of a menu whose items are entries (DropdownMenuContent's other kind). */
class MenuEntry
