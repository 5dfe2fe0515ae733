/*
 * Stand-in for the wallpaper's particle renderer, which is not rebuilt here: it takes up the
 * settings it would draw and draws nothing.
 */
package com.lwploft.jesus;

import config.AppSettings;

public class ParticleRenderer {
    public final String[] particles = new String[4];
    public final int[] particleColors = new int[4];
    public int particleCount;
    public boolean particleEnabled;
    public boolean waterEffect;
    public boolean useButterfly;
    public int bufferNumber;
    public boolean showFireflies;
    public boolean showStar;
    public boolean autoChangeEnabled;
    public int timerMinutes;
    public int power;
    public boolean sensorEnabled;
    public String touchEffect;
    public float[] touchColor;

    public void refresh() {
        waterEffect = AppSettings.waterEffect;
        useButterfly = AppSettings.useButterfly;
        bufferNumber = AppSettings.bufferNumber;
        showFireflies = AppSettings.showFireflies;
        showStar = AppSettings.showStar;
        autoChangeEnabled = AppSettings.autoChangeEnabled;
        timerMinutes = AppSettings.timerMinutes;
        power = AppSettings.power;
        sensorEnabled = AppSettings.sensorEnabled;
        touchEffect = AppSettings.touchEffect;
        touchColor = AppSettings.touchColorCache;
        refreshParticle1();
        refreshParticle2();
        refreshParticle3();
        refreshParticle4();
    }

    public void refreshParticle1() {
        takeParticle(0, AppSettings.particleSelection.first, AppSettings.particleColor1);
    }

    public void refreshParticle2() {
        takeParticle(1, AppSettings.particleSelection.second, AppSettings.particleColor2);
    }

    public void refreshParticle3() {
        takeParticle(2, AppSettings.particleSelection.third, AppSettings.particleColor3);
    }

    public void refreshParticle4() {
        takeParticle(3, AppSettings.particleSelection.fourth, AppSettings.particleColor4);
    }

    private void takeParticle(int slot, String particle, int color) {
        particles[slot] = particle;
        particleColors[slot] = color;
        particleCount = AppSettings.particleCount;
        particleEnabled = AppSettings.particleEnabled;
    }
}
