/*
 * Builds the actor groups for six vehicles. Each public method fills a CarData with the vehicle's
 * picture, wheel picture and sound, a flag set only for the fire engine, a horizontal offset and
 * wheel positions. It then passes that CarData and a wheel size to createCar, which makes the body
 * actor and a CarGroup of the body's size. createCar then adds one wheel actor per WheelData, with
 * its origin centred. Pictures and sounds come from Assets' static fields, so Assets.loadAll must
 * have run first.
 */
package pl.talrivik.carsmemory.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.moribitotech.mtx.settings.AppSettings;

import pl.talrivik.carsmemory.asset.Assets;
import pl.talrivik.carsmemory.model.Car;
import pl.talrivik.carsmemory.model.CarData;
import pl.talrivik.carsmemory.model.CarGroup;
import pl.talrivik.carsmemory.model.Wheel;
import pl.talrivik.carsmemory.model.WheelData;

public class CarFactory {

	/**
	 * Static, so computed once when the class is first loaded; AppSettings must already hold its
	 * ratios then, and later changes are not picked up.
	 */
	private static final float CAR_START_X = -300 * AppSettings
			.getWorldSizeRatio();
	private static final float CAR_START_Y = 10 * AppSettings
			.getWorldSizeRatio();
	float density = Gdx.graphics.getDensity();
	int h = Gdx.graphics.getHeight();
	int w = Gdx.graphics.getWidth();
	/**
	 * Unscaled base height shared by all six vehicles; createCarGroup multiplies it by the Y
	 * position ratio.
	 */
	int carY = 108;
	
	public CarFactory() {

	}

	public CarGroup createAmbulance() {
		CarData carData = new CarData(Assets.ambulance, Assets.wheelSilver, Assets.ambulanceSound, false);
		carData.setCarX(300);
		carData.setCarY(carY);
		// Wheel offsets are unscaled and relative to the group's origin; the negative y places the
		// wheel slightly below the body's bottom edge.
		carData.addWheel(new WheelData(43, -10));
		carData.addWheel(new WheelData(232, -10));
			
		return createCar(carData, 46, 46);
	}

	public CarGroup createTruck() {
		CarData carData = new CarData(Assets.truck, Assets.wheelBlack, Assets.truckSound, false);
		carData.setCarX(240);
		carData.setCarY(carY);
		carData.addWheel(new WheelData(34, -10));
		carData.addWheel(new WheelData(77, -10));
		carData.addWheel(new WheelData(241, -10));
		carData.addWheel(new WheelData(284, -10));
		carData.addWheel(new WheelData(417, -10));
		
		return createCar(carData, 38, 38);
	}

	public CarGroup createPolice() {
		CarData carData = new CarData(Assets.police, Assets.wheelSilver, Assets.policeSound, false);
		carData.setCarX(270);
		carData.setCarY(carY);
		carData.addWheel(new WheelData(25, -10));
		carData.addWheel(new WheelData(203, -10));
		
		return createCar(carData, 42, 42);
	}
	
	public CarGroup createSuv() {
		CarData carData = new CarData(Assets.suv, Assets.wheelSilver, Assets.suvSound, false);
		carData.setCarX(200);
		carData.setCarY(carY);
		carData.addWheel(new WheelData(44, -12));
		carData.addWheel(new WheelData(245, -12));
		
		return createCar(carData, 56, 56);
	}
	
	public CarGroup createBus() {
		CarData carData = new CarData(Assets.bus, Assets.wheelBlack, Assets.busSound, false);
		carData.setCarX(170);
		carData.setCarY(carY);
		carData.addWheel(new WheelData(107, -12));
		carData.addWheel(new WheelData(343, -12));
		
		return createCar(carData, 42, 42);
	}

	public CarGroup createFire() {
		// The only one of the six that passes true here.
		CarData carData = new CarData(Assets.fire, Assets.wheelBlack, Assets.fireSound, true);
		carData.setCarX(140);
		carData.setCarY(carY);
		carData.addWheel(new WheelData(44, -10));
		carData.addWheel(new WheelData(92, -10));
		carData.addWheel(new WheelData(265, -10));
		
		return createCar(carData, 36, 36);
	}	
	
	private CarGroup createCar(CarData carData, int wheelWidth, int wheelHeight) {
		TextureRegion carRegion = carData.getCarRegion();
		Car car = createBasicCar(carRegion, carData);		
		return createCarGroup(carRegion, car, carData, wheelWidth, wheelHeight);
	}
	
	private CarGroup createCarGroup(TextureRegion carRegion, Car car, CarData carData, int wheelWidth, int wheelHeight) {
		// Example with all ratios at 1 for the ambulance: carX = -300 - width + 300 = -width, so
		// the body's right edge sits at x 0; the fire engine's smaller offset of 140 starts it 160
		// units further left.
		float carX = CAR_START_X - car.getWidth() + carData.getCarX() * AppSettings.getWorldPositionXRatio();
        float carY = CAR_START_Y + carData.getCarY() * AppSettings.getWorldPositionYRatio();
        CarGroup carGroup = new CarGroup(carX, carY, 
        carRegion.getRegionWidth(), carRegion.getRegionHeight());
        
        carGroup.addActor(car);
        
        for(WheelData wheelData : carData.getWheelsData()) {
        	// addActorAfter puts each wheel right after the body in the child list, so wheels draw
        	// over it; a later wheel lands before the earlier ones, which only reorders the wheels
        	// among themselves.
        	carGroup.addActorAfter(car, createWheel(carData.getWheelRegion(), wheelData.getX(), wheelData.getY(), wheelWidth, wheelHeight));
        }        
        
        return carGroup;
	}
	
	private Car createBasicCar(TextureRegion carRegion, CarData carData) {
		return new Car(carRegion, true, carRegion.getRegionWidth(),
        carRegion.getRegionHeight(), carData.getSound());
	}
	
	private Wheel createWheel(TextureRegion wheelRegion, int x, int y, int wheelWidth, int wheelHeight) {
		Wheel wheel = new Wheel(wheelRegion, true, wheelWidth, wheelHeight);
        // A centred origin makes rotation and scaling act around the wheel's middle instead of its
        // corner.
        wheel.setOrigin(wheel.getWidth() / 2, wheel.getHeight() / 2);
        
        wheel.setPosition(x * AppSettings.getWorldPositionXRatio(), y * AppSettings.getWorldPositionYRatio());
        
        return wheel;
	}
}
