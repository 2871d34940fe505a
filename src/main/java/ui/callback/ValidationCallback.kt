package ui.callback

/**
 * Callback that FormValidator, FormWatcher and FieldValidator hold for their host form. The
 * validators only store it; they call no member of it.
 */
interface ValidationCallback
