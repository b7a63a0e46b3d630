package reports

/**
 * A role that MediaHelper takes; its callers show no members.
 */
interface ReportComponent
