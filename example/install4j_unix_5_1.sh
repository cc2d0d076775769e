#!/bin/sh
echo "install4j 5.1 installer"
