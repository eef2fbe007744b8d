// Project name of Readium's SelectableNavigator (stand-in in org/readium/r2/navigator).
package app.reader.settings2

typealias ColorSource = org.readium.r2.navigator.SelectableNavigator
