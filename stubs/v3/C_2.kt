// Obfuscated name of navigation's NavHostController.
package v3

typealias C_2 = androidx.navigation.NavHostController
