package app.reader2

/**
 * What a visual book needs to be read aloud; the reader opens books without it until read-aloud
 * sets it up.
 */
class ReadingPosition
