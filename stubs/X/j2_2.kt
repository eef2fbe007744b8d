// Obfuscated name of material3's SnackbarHostState.
package X

typealias j2_2 = androidx.compose.material3.SnackbarHostState
