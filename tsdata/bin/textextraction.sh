#!/bin/bash
# Extracts the plain text of a document out of process, for the search indexer (DocumentIndexer):
#   textextraction.sh TYPE SOURCE DEST      TYPE: xls, html, doc, ppt, rtf or txt
# Runs com.pelvatra.textextraction.TextExtraction with the jars in ../lib beside this folder
# (/home/tsdata/lib: the program's classes, POI 3.2 with its scratchpad, htmlparser). Exit 0 on
# success, 255 on failure.
exec java -cp "$(dirname "$0")/../lib/*" com.pelvatra.textextraction.TextExtraction "$@"
