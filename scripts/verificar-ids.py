#!/usr/bin/env python3
"""Checks that the resource table aapt built keeps every id of the committed R.java files.

Usage: verificar-ids.py [R.txt]   (default target/R.txt, the file aapt writes with --output-text-symbols)

Reads the committed R classes (br.com.alvoto.coletor, androidx.cardview, androidx.test.core,
androidx.test.core.ktx) and exits 1, listing each one, when an id is missing from R.txt or has another
value there. attr ids are left out (aapt 10 always gives attr type 0x01, the committed ones are 0x7f04xxxx),
and so are styleable entries (indices and arrays, not resource ids).
"""
import os
import re
import sys

RAIZ = os.path.join(os.path.dirname(os.path.abspath(__file__)), "..")
R_JAVA = [
    "src/main/java/br/com/alvoto/coletor/R.java",
    "src/main/java/androidx/cardview/R.java",
    "src/main/java/androidx/test/core/R.java",
    "src/main/java/androidx/test/core/ktx/R.java",
]
IGNORADOS = {"attr", "styleable"}


def ler_r_txt(caminho):
    tabela = {}
    with open(caminho) as f:
        for linha in f:
            partes = linha.split()
            if len(partes) == 4 and partes[0] == "int":
                tabela[(partes[1], partes[2])] = int(partes[3], 0)
    return tabela


def ler_r_java(caminho):
    ids = []
    tipo = None
    with open(caminho) as f:
        for linha in f:
            m = re.search(r"static final class (\w+)", linha)
            if m:
                tipo = m.group(1)
                continue
            m = re.search(r"static final int (\w+) = (-?(?:0x[0-9a-fA-F]+|\d+));", linha)
            if m and tipo not in IGNORADOS:
                ids.append((tipo, m.group(1), int(m.group(2), 0)))
    return ids


def main():
    r_txt = sys.argv[1] if len(sys.argv) > 1 else os.path.join(RAIZ, "target/R.txt")
    tabela = ler_r_txt(r_txt)
    erros = []
    total = 0
    for arquivo in R_JAVA:
        for tipo, nome, valor in ler_r_java(os.path.join(RAIZ, arquivo)):
            total += 1
            obtido = tabela.get((tipo, nome))
            if obtido != valor:
                obtido_txt = "ausente" if obtido is None else "0x%08x" % obtido
                erros.append("%s: %s/%s = 0x%08x, na tabela %s" % (arquivo, tipo, nome, valor, obtido_txt))
    if erros:
        print("verificar-ids: %d de %d ids diferem de %s:" % (len(erros), total, r_txt))
        for erro in erros:
            print("  " + erro)
        sys.exit(1)
    print("verificar-ids: %d ids conferem" % total)


if __name__ == "__main__":
    main()
