/*
 * Empty management interface implemented by EmbeddedImageDiagnostics; it declares no operations.
 */
package com.pelvatra.diagnostics;

public interface EmbeddedImageDiagnosticsMBean
{

	
}
