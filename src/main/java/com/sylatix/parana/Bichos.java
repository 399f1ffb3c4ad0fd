package com.sylatix.parana;

/**
 * Um grupo da tabela: nome, os quatro números e a imagem
 */
public class Bichos {

    private String nome;
    private String numeros;
    private int imagem;

    public Bichos(String nome, String numeros, int imagem) {
        this.nome = nome;
        this.numeros = numeros;
        this.imagem = imagem;
    }

    public String getNome() {
        return nome;
    }

    public String getNumeros() {
        return numeros;
    }

    public int getImagem() {
        return imagem;
    }
}
