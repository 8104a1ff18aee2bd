/*
 * Group whose children include Car and Wheel actors. It gives back the sound of its Car child,
 * collects its Wheel children and remembers the x position it was built at.
 */
package pl.talrivik.carsmemory.model;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.moribitotech.mtx.scene2d.AbstractGroup;

import java.util.ArrayList;
import java.util.List;

public class CarGroup extends AbstractGroup {

    private float initialX;

    public CarGroup(float posX, float posY, float width, float height) {
        super(posX, posY, width, height);
        // No method here updates this, so it keeps the starting x after the group moves.
        initialX = posX;
    }

    public float getInitialCarX() {
        return initialX;
    }

    public Sound getSound() {
        Sound sound = null;
        // If there are several Car children, the last one wins; if there are none, null is
        // returned.
        for (Actor actor : this.getChildren()) {
            if (actor instanceof Car) {
                sound = ((Car) actor).getSound();
            }
        }
        return sound;
    }

    public List<Wheel> getWheels() {
        // A new list is built on each call, so changing it leaves the group's children as they
        // are.
        List<Wheel> wheels = new ArrayList<Wheel>();
        for (Actor actor : this.getChildren()) {
            if (actor instanceof Wheel) {
                wheels.add((Wheel) actor);
            }
        }
        return wheels;
    }
}
