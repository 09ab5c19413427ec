/*
 * Writes text into a named file under a base directory, creating the nested folders first.
 */
package com.allelio.codeshift.write

class FileTreeBuilderWrapper {
    void write(String baseDirectory, String directory, String fileName, String value) {
        FileTreeBuilder builder = new FileTreeBuilder(new File(baseDirectory))
        builder.dir(build(directory)) {
            file(fileName) {
                write(value)
            }
        }
    }

    String build(String directory) {
        // The dot is regex-escaped, so 'a.b.c' becomes 'a/b/c'.
        return directory.replaceAll('\\.', '/')
    }
}
