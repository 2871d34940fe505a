package app.injection

/**
 * Marks a fragment that ActivityInjection injects when it is created.
 */
interface Injectable
